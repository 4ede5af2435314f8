/*
 * Binds the views of the activity_configuracion layout to typed fields, so callers reach each view
 * directly. The inflate overloads inflate that layout and hand its root to bind, which callers may
 * also use on a root inflated elsewhere. bind looks up 30 children by id in turn and constructs
 * the holder only when every lookup succeeds. Otherwise it throws with the name of the first
 * absent id. No field here aliases the root; the root is cast to ConstraintLayout only when the
 * holder is built, after all lookups.
 */
package ar.com.welratia.taxicontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ar.com.welratia.taxicontrol.AppResourceIds;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the private constructor, so a binding always describes the
 * one view tree it was built from.
 */
public final class ActivityConfiguracionBinding {
  /**
   * The same object bind received as its root, cast to ConstraintLayout; no public field refers to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names keep the ids' own capitalisation, so LinearLayout1 and linearLayout4 are separate
   * fields for separate views despite their similar names.
   */
  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final LinearLayout LinearLayout10;

  @NonNull
  public final LinearLayout LinearLayout11;

  @NonNull
  public final LinearLayout LinearLayout2;

  @NonNull
  public final LinearLayout LinearLayout3;

  @NonNull
  public final LinearLayout LinearLayout8;

  @NonNull
  public final LinearLayout LinearLayout9;

  @NonNull
  public final Button btHoraInicioTarifa;

  @NonNull
  public final EditText etImporteFichaRecorrido;

  @NonNull
  public final EditText etImporteFichaTiempo;

  @NonNull
  public final EditText etImporteInicioViaje;

  @NonNull
  public final EditText etMetrosFicha;

  @NonNull
  public final EditText etTiempoFicha;

  @NonNull
  public final ImageButton ibEditar;

  @NonNull
  public final ImageButton ibGuardar;

  @NonNull
  public final ImageButton ibVolver;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView tvTarifa;

  /**
   * Arguments are matched by position and several share a type, so the constructor call in bind
   * must follow this list exactly; exchanging two EditText arguments would compile yet tie each
   * field to the wrong view.
   */
  private ActivityConfiguracionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull LinearLayout LinearLayout10,
      @NonNull LinearLayout LinearLayout11, @NonNull LinearLayout LinearLayout2,
      @NonNull LinearLayout LinearLayout3, @NonNull LinearLayout LinearLayout8,
      @NonNull LinearLayout LinearLayout9, @NonNull Button btHoraInicioTarifa,
      @NonNull EditText etImporteFichaRecorrido, @NonNull EditText etImporteFichaTiempo,
      @NonNull EditText etImporteInicioViaje, @NonNull EditText etMetrosFicha,
      @NonNull EditText etTiempoFicha, @NonNull ImageButton ibEditar,
      @NonNull ImageButton ibGuardar, @NonNull ImageButton ibVolver,
      @NonNull ImageButton imageButton, @NonNull ImageButton imageButton3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull TextView textView, @NonNull TextView textView10, @NonNull TextView textView2,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TimePicker timePicker, @NonNull TextView tvTarifa) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.LinearLayout10 = LinearLayout10;
    this.LinearLayout11 = LinearLayout11;
    this.LinearLayout2 = LinearLayout2;
    this.LinearLayout3 = LinearLayout3;
    this.LinearLayout8 = LinearLayout8;
    this.LinearLayout9 = LinearLayout9;
    this.btHoraInicioTarifa = btHoraInicioTarifa;
    this.etImporteFichaRecorrido = etImporteFichaRecorrido;
    this.etImporteFichaTiempo = etImporteFichaTiempo;
    this.etImporteInicioViaje = etImporteInicioViaje;
    this.etMetrosFicha = etMetrosFicha;
    this.etTiempoFicha = etTiempoFicha;
    this.ibEditar = ibEditar;
    this.ibGuardar = ibGuardar;
    this.ibVolver = ibVolver;
    this.imageButton = imageButton;
    this.imageButton3 = imageButton3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.timePicker = timePicker;
    this.tvTarifa = tvTarifa;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, only typed as View.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityConfiguracionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no layout params are built for the root
    // from its XML attributes at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfiguracionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so it returns the layout root rather than the
    // parent, which is what bind needs; parent only supplies matching layout params.
    View root = inflater.inflate(AppResourceIds.layout.activity_configuracion, parent, false);
    if (attachToParent) {
      // Attaches by hand, which requires a non-null parent whenever attachToParent is true;
      // otherwise this throws a NullPointerException.
      parent.addView(root);
    }
    // The check happens after the optional attach, so a failing bind can leave the inflated root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityConfiguracionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A null result from any lookup jumps out of this block with id still set to that lookup's
    // resource id; for instance, if etTiempoFicha is absent, id holds its id, the lookups from
    // ibEditar onward never run, and control lands on the throw.
    missingId: {
      id = AppResourceIds.id.LinearLayout1;
      // The view's class comes from the assignment target, so an id found on a view of another
      // class throws a ClassCastException rather than taking the missing-id path.
      LinearLayout LinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = AppResourceIds.id.LinearLayout10;
      LinearLayout LinearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout10 == null) {
        break missingId;
      }

      id = AppResourceIds.id.LinearLayout11;
      LinearLayout LinearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout11 == null) {
        break missingId;
      }

      id = AppResourceIds.id.LinearLayout2;
      LinearLayout LinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout2 == null) {
        break missingId;
      }

      id = AppResourceIds.id.LinearLayout3;
      LinearLayout LinearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout3 == null) {
        break missingId;
      }

      id = AppResourceIds.id.LinearLayout8;
      LinearLayout LinearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout8 == null) {
        break missingId;
      }

      id = AppResourceIds.id.LinearLayout9;
      LinearLayout LinearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout9 == null) {
        break missingId;
      }

      id = AppResourceIds.id.btHoraInicioTarifa;
      Button btHoraInicioTarifa = ViewBindings.findChildViewById(rootView, id);
      if (btHoraInicioTarifa == null) {
        break missingId;
      }

      id = AppResourceIds.id.etImporteFichaRecorrido;
      EditText etImporteFichaRecorrido = ViewBindings.findChildViewById(rootView, id);
      if (etImporteFichaRecorrido == null) {
        break missingId;
      }

      id = AppResourceIds.id.etImporteFichaTiempo;
      EditText etImporteFichaTiempo = ViewBindings.findChildViewById(rootView, id);
      if (etImporteFichaTiempo == null) {
        break missingId;
      }

      id = AppResourceIds.id.etImporteInicioViaje;
      EditText etImporteInicioViaje = ViewBindings.findChildViewById(rootView, id);
      if (etImporteInicioViaje == null) {
        break missingId;
      }

      id = AppResourceIds.id.etMetrosFicha;
      EditText etMetrosFicha = ViewBindings.findChildViewById(rootView, id);
      if (etMetrosFicha == null) {
        break missingId;
      }

      id = AppResourceIds.id.etTiempoFicha;
      EditText etTiempoFicha = ViewBindings.findChildViewById(rootView, id);
      if (etTiempoFicha == null) {
        break missingId;
      }

      id = AppResourceIds.id.ibEditar;
      ImageButton ibEditar = ViewBindings.findChildViewById(rootView, id);
      if (ibEditar == null) {
        break missingId;
      }

      id = AppResourceIds.id.ibGuardar;
      ImageButton ibGuardar = ViewBindings.findChildViewById(rootView, id);
      if (ibGuardar == null) {
        break missingId;
      }

      id = AppResourceIds.id.ibVolver;
      ImageButton ibVolver = ViewBindings.findChildViewById(rootView, id);
      if (ibVolver == null) {
        break missingId;
      }

      id = AppResourceIds.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = AppResourceIds.id.imageButton3;
      ImageButton imageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = AppResourceIds.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = AppResourceIds.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = AppResourceIds.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = AppResourceIds.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = AppResourceIds.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvTarifa;
      TextView tvTarifa = ViewBindings.findChildViewById(rootView, id);
      if (tvTarifa == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded; the cast of rootView to ConstraintLayout
      // happens here, so a root of another type fails only after all children were found.
      return new ActivityConfiguracionBinding((ConstraintLayout) rootView, LinearLayout1,
          LinearLayout10, LinearLayout11, LinearLayout2, LinearLayout3, LinearLayout8,
          LinearLayout9, btHoraInicioTarifa, etImporteFichaRecorrido, etImporteFichaTiempo,
          etImporteInicioViaje, etMetrosFicha, etTiempoFicha, ibEditar, ibGuardar, ibVolver,
          imageButton, imageButton3, linearLayout4, linearLayout5, linearLayout6, linearLayout7,
          textView, textView10, textView2, textView7, textView8, textView9, timePicker, tvTarifa);
    }
    // Converts the numeric id left by the break into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; any later missing ids are not reported until the first
    // one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
