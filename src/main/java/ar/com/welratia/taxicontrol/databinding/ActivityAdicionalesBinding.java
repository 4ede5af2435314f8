/*
 * Holds typed references to the views of the activity_adicionales layout: a checkbox, five detail
 * and five amount EditTexts, edit and save icons, a label and the root ConstraintLayout. inflate
 * builds the layout and passes its root to bind. bind looks up each child by id and builds the
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id. getRoot returns the same root view that bind received.
 */
package ar.com.welratia.taxicontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.welratia.taxicontrol.AppResourceIds;

/**
 * Implementing ViewBinding requires getRoot, which returns the inflated root.
 */
public final class ActivityAdicionalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxAdicionales;

  /**
   * This is the root view itself, not a child: bind fills it by casting rootView, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The five detail fields are bound from ids et_detalle1 through et_detalle5, in that order.
   */
  @NonNull
  public final EditText etDetalle1;

  @NonNull
  public final EditText etDetalle2;

  @NonNull
  public final EditText etDetalle3;

  @NonNull
  public final EditText etDetalle4;

  @NonNull
  public final EditText etDetalle5;

  /**
   * The five amount fields are bound from ids et_importe1 through et_importe5.
   */
  @NonNull
  public final EditText etImporte1;

  @NonNull
  public final EditText etImporte2;

  @NonNull
  public final EditText etImporte3;

  @NonNull
  public final EditText etImporte4;

  @NonNull
  public final EditText etImporte5;

  @NonNull
  public final ImageView ivAdicEditar;

  @NonNull
  public final ImageView ivAdicGuardar;

  @NonNull
  public final TextView tvAdicionales;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a non-null view.
   */
  private ActivityAdicionalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxAdicionales, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText etDetalle1, @NonNull EditText etDetalle2, @NonNull EditText etDetalle3,
      @NonNull EditText etDetalle4, @NonNull EditText etDetalle5, @NonNull EditText etImporte1,
      @NonNull EditText etImporte2, @NonNull EditText etImporte3, @NonNull EditText etImporte4,
      @NonNull EditText etImporte5, @NonNull ImageView ivAdicEditar,
      @NonNull ImageView ivAdicGuardar, @NonNull TextView tvAdicionales) {
    this.rootView = rootView;
    this.checkBoxAdicionales = checkBoxAdicionales;
    this.constraintLayout = constraintLayout;
    this.etDetalle1 = etDetalle1;
    this.etDetalle2 = etDetalle2;
    this.etDetalle3 = etDetalle3;
    this.etDetalle4 = etDetalle4;
    this.etDetalle5 = etDetalle5;
    this.etImporte1 = etImporte1;
    this.etImporte2 = etImporte2;
    this.etImporte3 = etImporte3;
    this.etImporte4 = etImporte4;
    this.etImporte5 = etImporte5;
    this.ivAdicEditar = ivAdicEditar;
    this.ivAdicGuardar = ivAdicGuardar;
    this.tvAdicionales = tvAdicionales;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdicionalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdicionalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, and the root is added by hand. That way this
    // method gets the inflated layout itself rather than the parent, which the inflater returns
    // when attaching. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(AppResourceIds.layout.activity_adicionales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdicionalesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    // Each lookup sets id before searching, so after a break, id holds the first id that was not
    // found. Lookups run in field order, checkbox first.
    missingId: {
      id = AppResourceIds.id.checkBoxAdicionales;
      // findChildViewById searches the views under rootView for the id and returns null if none
      // matches.
      CheckBox checkBoxAdicionales = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAdicionales == null) {
        break missingId;
      }

      // The root is not looked up by id. It must itself be a ConstraintLayout or this cast throws
      // ClassCastException, after the checkbox check but before the other lookups.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = AppResourceIds.id.et_detalle1;
      EditText etDetalle1 = ViewBindings.findChildViewById(rootView, id);
      if (etDetalle1 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et_detalle2;
      EditText etDetalle2 = ViewBindings.findChildViewById(rootView, id);
      if (etDetalle2 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et_detalle3;
      EditText etDetalle3 = ViewBindings.findChildViewById(rootView, id);
      if (etDetalle3 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et_detalle4;
      EditText etDetalle4 = ViewBindings.findChildViewById(rootView, id);
      if (etDetalle4 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et_detalle5;
      EditText etDetalle5 = ViewBindings.findChildViewById(rootView, id);
      if (etDetalle5 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et_importe1;
      EditText etImporte1 = ViewBindings.findChildViewById(rootView, id);
      if (etImporte1 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et_importe2;
      EditText etImporte2 = ViewBindings.findChildViewById(rootView, id);
      if (etImporte2 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et_importe3;
      EditText etImporte3 = ViewBindings.findChildViewById(rootView, id);
      if (etImporte3 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et_importe4;
      EditText etImporte4 = ViewBindings.findChildViewById(rootView, id);
      if (etImporte4 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et_importe5;
      EditText etImporte5 = ViewBindings.findChildViewById(rootView, id);
      if (etImporte5 == null) {
        break missingId;
      }

      id = AppResourceIds.id.iv_Adic_Editar;
      ImageView ivAdicEditar = ViewBindings.findChildViewById(rootView, id);
      if (ivAdicEditar == null) {
        break missingId;
      }

      id = AppResourceIds.id.iv_Adic_Guardar;
      ImageView ivAdicGuardar = ViewBindings.findChildViewById(rootView, id);
      if (ivAdicGuardar == null) {
        break missingId;
      }

      id = AppResourceIds.id.tv_adicionales;
      TextView tvAdicionales = ViewBindings.findChildViewById(rootView, id);
      if (tvAdicionales == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; several share the EditText
      // type, so a swap would still compile.
      return new ActivityAdicionalesBinding((ConstraintLayout) rootView, checkBoxAdicionales,
          constraintLayout, etDetalle1, etDetalle2, etDetalle3, etDetalle4, etDetalle5, etImporte1,
          etImporte2, etImporte3, etImporte4, etImporte5, ivAdicEditar, ivAdicGuardar,
          tvAdicionales);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
