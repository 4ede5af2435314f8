/*
 * Binds the views of the activity_config_tarifas layout to typed fields, so callers reach each
 * view directly instead of looking it up by id each time. Callers either use one of the inflate
 * overloads, which always end in bind, or pass an already inflated root straight to bind. bind
 * resolves the children by id one after another and builds the holder only when all 35 are found.
 * If any is absent, it throws with the name of the first id that was not found. The root must
 * itself be a ConstraintLayout, because it is cast both for the private root field and for
 * configTarifas.
 */
package ar.com.welratia.taxicontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ar.com.welratia.taxicontrol.AppResourceIds;

import androidx.viewbinding.ViewBindings;

/**
 * Each instance is immutable: every field is final and set once by the private constructor, so a
 * different view tree needs a new bind call rather than changes to an existing binding.
 */
public final class ActivityConfigTarifasBinding {
  /**
   * Private, and exposed through getRoot and getRootLayout; it holds the same object that
   * configTarifas refers to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHoraInicio;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so this field and
   * rootView are the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout configTarifas;

  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et10;

  @NonNull
  public final EditText et11;

  @NonNull
  public final EditText et12;

  @NonNull
  public final EditText et13;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final EditText et5;

  @NonNull
  public final EditText et6;

  @NonNull
  public final EditText et7;

  @NonNull
  public final EditText et8;

  @NonNull
  public final EditText et9;

  @NonNull
  public final ImageView ivEditar;

  @NonNull
  public final ImageView ivGuardar;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioButton rbModoDetenido;

  @NonNull
  public final RadioButton rbModoViaje;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvpais;

  /**
   * Arguments are matched by position and many share a type, so the call in bind must keep this
   * exact order; swapping, say, et2 and et3 there would still compile but give each field the
   * other's view.
   */
  private ActivityConfigTarifasBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnHoraInicio,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout configTarifas, @NonNull EditText et1,
      @NonNull EditText et10, @NonNull EditText et11, @NonNull EditText et12,
      @NonNull EditText et13, @NonNull EditText et2, @NonNull EditText et3, @NonNull EditText et4,
      @NonNull EditText et5, @NonNull EditText et6, @NonNull EditText et7, @NonNull EditText et8,
      @NonNull EditText et9, @NonNull ImageView ivEditar, @NonNull ImageView ivGuardar,
      @NonNull RadioGroup radioGroup2, @NonNull RadioButton rbModoDetenido,
      @NonNull RadioButton rbModoViaje, @NonNull Spinner spinner, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView18,
      @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView22,
      @NonNull TextView textView23, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView tvpais) {
    this.rootView = rootView;
    this.btnHoraInicio = btnHoraInicio;
    this.checkBox = checkBox;
    this.configTarifas = configTarifas;
    this.et1 = et1;
    this.et10 = et10;
    this.et11 = et11;
    this.et12 = et12;
    this.et13 = et13;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.et7 = et7;
    this.et8 = et8;
    this.et9 = et9;
    this.ivEditar = ivEditar;
    this.ivGuardar = ivGuardar;
    this.radioGroup2 = radioGroup2;
    this.rbModoDetenido = rbModoDetenido;
    this.rbModoViaje = rbModoViaje;
    this.spinner = spinner;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvpais = tvpais;
  }

  @NonNull
  public View getRoot() {
    // Widens the root to View by delegating to getRootLayout, so both getters return the same
    // object.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigTarifasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes in the XML are not applied until a later parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigTarifasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout root itself rather
    // than the parent; the parent is only used to create fitting layout params.
    View root = inflater.inflate(AppResourceIds.layout.activity_config_tarifas, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand after inflation; if attachToParent is true and parent is
      // null, this call throws a NullPointerException.
      parent.addView(root);
    }
    // bind then checks the freshly inflated tree, so a layout lacking an expected id fails here,
    // after the root may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityConfigTarifasBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the value set just before it; for example, if et5 is missing, id holds et5's resource id and
    // every later lookup is skipped.
    missingId: {
      id = AppResourceIds.id.btnHoraInicio;
      // The lookup's generic return type is taken from the variable it is assigned to, so a view
      // with the right id but another class fails with a ClassCastException instead of reaching
      // the missing-id report.
      Button btnHoraInicio = ViewBindings.findChildViewById(rootView, id);
      if (btnHoraInicio == null) {
        break missingId;
      }

      id = AppResourceIds.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root itself stands in for configTarifas; a root that is not a ConstraintLayout throws
      // a ClassCastException here, before any of the lookups that follow.
      ConstraintLayout configTarifas = (ConstraintLayout) rootView;

      id = AppResourceIds.id.et1;
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et10;
      EditText et10 = ViewBindings.findChildViewById(rootView, id);
      if (et10 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et11;
      EditText et11 = ViewBindings.findChildViewById(rootView, id);
      if (et11 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et12;
      EditText et12 = ViewBindings.findChildViewById(rootView, id);
      if (et12 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et13;
      EditText et13 = ViewBindings.findChildViewById(rootView, id);
      if (et13 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et2;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et3;
      EditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et4;
      EditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et5;
      EditText et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et6;
      EditText et6 = ViewBindings.findChildViewById(rootView, id);
      if (et6 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et7;
      EditText et7 = ViewBindings.findChildViewById(rootView, id);
      if (et7 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et8;
      EditText et8 = ViewBindings.findChildViewById(rootView, id);
      if (et8 == null) {
        break missingId;
      }

      id = AppResourceIds.id.et9;
      EditText et9 = ViewBindings.findChildViewById(rootView, id);
      if (et9 == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivEditar;
      ImageView ivEditar = ViewBindings.findChildViewById(rootView, id);
      if (ivEditar == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivGuardar;
      ImageView ivGuardar = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardar == null) {
        break missingId;
      }

      id = AppResourceIds.id.radioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = AppResourceIds.id.rbModoDetenido;
      RadioButton rbModoDetenido = ViewBindings.findChildViewById(rootView, id);
      if (rbModoDetenido == null) {
        break missingId;
      }

      id = AppResourceIds.id.rbModoViaje;
      RadioButton rbModoViaje = ViewBindings.findChildViewById(rootView, id);
      if (rbModoViaje == null) {
        break missingId;
      }

      id = AppResourceIds.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvpais;
      TextView tvpais = ViewBindings.findChildViewById(rootView, id);
      if (tvpais == null) {
        break missingId;
      }

      // Reached only when no lookup returned null, so every argument here is non-null, as the
      // constructor's annotations require.
      return new ActivityConfigTarifasBinding((ConstraintLayout) rootView, btnHoraInicio, checkBox,
          configTarifas, et1, et10, et11, et12, et13, et2, et3, et4, et5, et6, et7, et8, et9,
          ivEditar, ivGuardar, radioGroup2, rbModoDetenido, rbModoViaje, spinner, textView11,
          textView12, textView13, textView18, textView20, textView21, textView22, textView23,
          textView3, textView4, textView5, textView6, textView7, tvpais);
    }
    // Turns the numeric id back into its full resource name, of the form package:type/entry, so
    // the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
