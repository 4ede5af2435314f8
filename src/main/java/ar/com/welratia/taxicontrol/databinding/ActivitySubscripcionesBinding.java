/*
 * Binds the views of R.layout.activity_subscripciones to typed fields. inflate parses the layout
 * and passes its root to bind. bind looks up twelve required child views by id, in field order,
 * then hands them with the root to the private constructor. A binding is built only when every
 * lookup succeeds, so each public field is non-null from then on; a missing id ends bind with a
 * NullPointerException instead. The root must be a ConstraintLayout, and it is exposed both
 * through getRoot and as quitarpublicidad.
 */
package ar.com.welratia.taxicontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ar.com.welratia.taxicontrol.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only and keeps no other state, so one instance stays tied to the single view
 * tree it was bound from.
 */
public final class ActivitySubscripcionesBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object here and in
   * quitarpublicidad.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSusAnual;

  @NonNull
  public final Button btnSusMensual;

  @NonNull
  public final Button btnSusSemestral;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot() refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout quitarpublicidad;

  @NonNull
  public final TextView tvCancelarsus;

  @NonNull
  public final TextView tvSusAnual;

  @NonNull
  public final TextView tvSusDescripcion;

  @NonNull
  public final TextView tvSusMensual;

  @NonNull
  public final TextView tvSusSemestral;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores the references and does no checks of its own.
   */
  private ActivitySubscripcionesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSusAnual, @NonNull Button btnSusMensual, @NonNull Button btnSusSemestral,
      @NonNull Button cancelBtn, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull ConstraintLayout quitarpublicidad, @NonNull TextView tvCancelarsus,
      @NonNull TextView tvSusAnual, @NonNull TextView tvSusDescripcion,
      @NonNull TextView tvSusMensual, @NonNull TextView tvSusSemestral) {
    this.rootView = rootView;
    this.btnSusAnual = btnSusAnual;
    this.btnSusMensual = btnSusMensual;
    this.btnSusSemestral = btnSusSemestral;
    this.cancelBtn = cancelBtn;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.quitarpublicidad = quitarpublicidad;
    this.tvCancelarsus = tvCancelarsus;
    this.tvSusAnual = tvSusAnual;
    this.tvSusDescripcion = tvSusDescripcion;
    this.tvSusMensual = tvSusMensual;
    this.tvSusSemestral = tvSusSemestral;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout, so callers get the concrete root type without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscripcionesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscripcionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent, which is what bind must cast; passing parent still lets it build layout params for
    // that container.
    View root = inflater.inflate(R.layout.activity_subscripciones, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscripcionesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it holding the id that failed.
      // For example, if btn_susAnual is found but btn_susMensual is not, the block is left with id
      // equal to R.id.btn_susMensual and no later view is searched.
      id = R.id.btn_susAnual;
      Button btnSusAnual = ViewBindings.findChildViewById(rootView, id);
      if (btnSusAnual == null) {
        break missingId;
      }

      id = R.id.btn_susMensual;
      Button btnSusMensual = ViewBindings.findChildViewById(rootView, id);
      if (btnSusMensual == null) {
        break missingId;
      }

      id = R.id.btn_susSemestral;
      Button btnSusSemestral = ViewBindings.findChildViewById(rootView, id);
      if (btnSusSemestral == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here, before the remaining five ids are checked.
      ConstraintLayout quitarpublicidad = (ConstraintLayout) rootView;

      id = R.id.tv_cancelarsus;
      TextView tvCancelarsus = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelarsus == null) {
        break missingId;
      }

      id = R.id.tv_susAnual;
      TextView tvSusAnual = ViewBindings.findChildViewById(rootView, id);
      if (tvSusAnual == null) {
        break missingId;
      }

      id = R.id.tv_susDescripcion;
      TextView tvSusDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvSusDescripcion == null) {
        break missingId;
      }

      id = R.id.tv_susMensual;
      TextView tvSusMensual = ViewBindings.findChildViewById(rootView, id);
      if (tvSusMensual == null) {
        break missingId;
      }

      id = R.id.tv_susSemestral;
      TextView tvSusSemestral = ViewBindings.findChildViewById(rootView, id);
      if (tvSusSemestral == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ActivitySubscripcionesBinding((ConstraintLayout) rootView, btnSusAnual,
          btnSusMensual, btnSusSemestral, cancelBtn, linearLayout, linearLayout2, linearLayout3,
          quitarpublicidad, tvCancelarsus, tvSusAnual, tvSusDescripcion, tvSusMensual,
          tvSusSemestral);
    }
    // getResourceName returns the full "package:type/entry" form, e.g.
    // "ar.com.welratia.taxicontrol:id/btn_susAnual". Callers therefore get a
    // NullPointerException carrying that name when the layout lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
