/*
 * Binds the views of R.layout.activity_tarifas to typed fields. inflate parses the layout and
 * passes its root to bind, which fetches twenty required children by id and hands them, together
 * with the root, to the private constructor. The children form two parallel sets, Diurna and
 * Nocturna, each with four EditText fields and five TextView fields, plus two buttons. Every field
 * is non-null once a binding exists, because bind throws on the first missing id. The root must be
 * a ScrollView and is exposed both through getRoot and as tarifas.
 */
package ar.com.welratia.taxicontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.welratia.taxicontrol.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only exposes the views: it reads no text from the EditText fields and sets no listeners on the
 * buttons.
 */
public final class ActivityTarifasBinding implements ViewBinding {
  /**
   * Same object as tarifas; bind stores the cast root in both fields.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  /**
   * The eight EditText fields share their suffixes with TextView fields further down, one set for
   * Diurna and one for Nocturna; bind checks every EditText before any TextView.
   */
  @NonNull
  public final EditText etDiurnaDistanciaInicio;

  @NonNull
  public final EditText etDiurnaImporteKm;

  @NonNull
  public final EditText etDiurnaInicioViaje;

  @NonNull
  public final EditText etDiurnaMinutoDetencion;

  @NonNull
  public final EditText etNocturnaDistanciaInicio;

  @NonNull
  public final EditText etNocturnaImporteKm;

  @NonNull
  public final EditText etNocturnaInicioViaje;

  @NonNull
  public final EditText etNocturnaMinutoDetencion;

  /**
   * Not looked up: bind casts rootView, so this field is the same object getRoot() returns.
   */
  @NonNull
  public final ScrollView tarifas;

  @NonNull
  public final TextView tvDiurna;

  @NonNull
  public final TextView tvDiurnaDistanciaInicio;

  @NonNull
  public final TextView tvDiurnaImporteKm;

  @NonNull
  public final TextView tvDiurnaInicioViaje;

  @NonNull
  public final TextView tvDiurnaMinutoDetencion;

  @NonNull
  public final TextView tvNocturna;

  @NonNull
  public final TextView tvNocturnaDistanciaInicio;

  @NonNull
  public final TextView tvNocturnaImporteKm;

  @NonNull
  public final TextView tvNocturnaInicioViaje;

  @NonNull
  public final TextView tvNocturnaMinutoDetencion;

  /**
   * Only bind calls this, after every argument has been found, so it stores the references without
   * further checks.
   */
  private ActivityTarifasBinding(@NonNull ScrollView rootView, @NonNull Button btnAceptar,
      @NonNull Button btnCancelar, @NonNull EditText etDiurnaDistanciaInicio,
      @NonNull EditText etDiurnaImporteKm, @NonNull EditText etDiurnaInicioViaje,
      @NonNull EditText etDiurnaMinutoDetencion, @NonNull EditText etNocturnaDistanciaInicio,
      @NonNull EditText etNocturnaImporteKm, @NonNull EditText etNocturnaInicioViaje,
      @NonNull EditText etNocturnaMinutoDetencion, @NonNull ScrollView tarifas,
      @NonNull TextView tvDiurna, @NonNull TextView tvDiurnaDistanciaInicio,
      @NonNull TextView tvDiurnaImporteKm, @NonNull TextView tvDiurnaInicioViaje,
      @NonNull TextView tvDiurnaMinutoDetencion, @NonNull TextView tvNocturna,
      @NonNull TextView tvNocturnaDistanciaInicio, @NonNull TextView tvNocturnaImporteKm,
      @NonNull TextView tvNocturnaInicioViaje, @NonNull TextView tvNocturnaMinutoDetencion) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.etDiurnaDistanciaInicio = etDiurnaDistanciaInicio;
    this.etDiurnaImporteKm = etDiurnaImporteKm;
    this.etDiurnaInicioViaje = etDiurnaInicioViaje;
    this.etDiurnaMinutoDetencion = etDiurnaMinutoDetencion;
    this.etNocturnaDistanciaInicio = etNocturnaDistanciaInicio;
    this.etNocturnaImporteKm = etNocturnaImporteKm;
    this.etNocturnaInicioViaje = etNocturnaInicioViaje;
    this.etNocturnaMinutoDetencion = etNocturnaMinutoDetencion;
    this.tarifas = tarifas;
    this.tvDiurna = tvDiurna;
    this.tvDiurnaDistanciaInicio = tvDiurnaDistanciaInicio;
    this.tvDiurnaImporteKm = tvDiurnaImporteKm;
    this.tvDiurnaInicioViaje = tvDiurnaInicioViaje;
    this.tvDiurnaMinutoDetencion = tvDiurnaMinutoDetencion;
    this.tvNocturna = tvNocturna;
    this.tvNocturnaDistanciaInicio = tvNocturnaDistanciaInicio;
    this.tvNocturnaImporteKm = tvNocturnaImporteKm;
    this.tvNocturnaInicioViaje = tvNocturnaInicioViaje;
    this.tvNocturnaMinutoDetencion = tvNocturnaMinutoDetencion;
  }

  /**
   * Narrows ViewBinding.getRoot to ScrollView, so callers can use scrolling methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTarifasBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached with no parent; attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTarifasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated ScrollView; with true the inflater
    // would return parent instead, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.activity_tarifas, parent, false);
    // addView runs only on this branch, so attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTarifasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which id an error reports: with both btnCancelar and tvNocturna
      // absent, the exception names btnCancelar, because the block is left at the first failed
      // check and later ids are never searched.
      id = R.id.btnAceptar;
      Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.etDiurnaDistanciaInicio;
      EditText etDiurnaDistanciaInicio = ViewBindings.findChildViewById(rootView, id);
      if (etDiurnaDistanciaInicio == null) {
        break missingId;
      }

      id = R.id.etDiurnaImporteKm;
      EditText etDiurnaImporteKm = ViewBindings.findChildViewById(rootView, id);
      if (etDiurnaImporteKm == null) {
        break missingId;
      }

      id = R.id.etDiurnaInicioViaje;
      EditText etDiurnaInicioViaje = ViewBindings.findChildViewById(rootView, id);
      if (etDiurnaInicioViaje == null) {
        break missingId;
      }

      id = R.id.etDiurnaMinutoDetencion;
      EditText etDiurnaMinutoDetencion = ViewBindings.findChildViewById(rootView, id);
      if (etDiurnaMinutoDetencion == null) {
        break missingId;
      }

      id = R.id.etNocturnaDistanciaInicio;
      EditText etNocturnaDistanciaInicio = ViewBindings.findChildViewById(rootView, id);
      if (etNocturnaDistanciaInicio == null) {
        break missingId;
      }

      id = R.id.etNocturnaImporteKm;
      EditText etNocturnaImporteKm = ViewBindings.findChildViewById(rootView, id);
      if (etNocturnaImporteKm == null) {
        break missingId;
      }

      id = R.id.etNocturnaInicioViaje;
      EditText etNocturnaInicioViaje = ViewBindings.findChildViewById(rootView, id);
      if (etNocturnaInicioViaje == null) {
        break missingId;
      }

      id = R.id.etNocturnaMinutoDetencion;
      EditText etNocturnaMinutoDetencion = ViewBindings.findChildViewById(rootView, id);
      if (etNocturnaMinutoDetencion == null) {
        break missingId;
      }

      // Cast, not lookup; a root that is not a ScrollView throws ClassCastException at this point,
      // after the ten ids above have already been found.
      ScrollView tarifas = (ScrollView) rootView;

      id = R.id.tvDiurna;
      TextView tvDiurna = ViewBindings.findChildViewById(rootView, id);
      if (tvDiurna == null) {
        break missingId;
      }

      id = R.id.tvDiurnaDistanciaInicio;
      TextView tvDiurnaDistanciaInicio = ViewBindings.findChildViewById(rootView, id);
      if (tvDiurnaDistanciaInicio == null) {
        break missingId;
      }

      id = R.id.tvDiurnaImporteKm;
      TextView tvDiurnaImporteKm = ViewBindings.findChildViewById(rootView, id);
      if (tvDiurnaImporteKm == null) {
        break missingId;
      }

      id = R.id.tvDiurnaInicioViaje;
      TextView tvDiurnaInicioViaje = ViewBindings.findChildViewById(rootView, id);
      if (tvDiurnaInicioViaje == null) {
        break missingId;
      }

      id = R.id.tvDiurnaMinutoDetencion;
      TextView tvDiurnaMinutoDetencion = ViewBindings.findChildViewById(rootView, id);
      if (tvDiurnaMinutoDetencion == null) {
        break missingId;
      }

      id = R.id.tvNocturna;
      TextView tvNocturna = ViewBindings.findChildViewById(rootView, id);
      if (tvNocturna == null) {
        break missingId;
      }

      id = R.id.tvNocturnaDistanciaInicio;
      TextView tvNocturnaDistanciaInicio = ViewBindings.findChildViewById(rootView, id);
      if (tvNocturnaDistanciaInicio == null) {
        break missingId;
      }

      id = R.id.tvNocturnaImporteKm;
      TextView tvNocturnaImporteKm = ViewBindings.findChildViewById(rootView, id);
      if (tvNocturnaImporteKm == null) {
        break missingId;
      }

      id = R.id.tvNocturnaInicioViaje;
      TextView tvNocturnaInicioViaje = ViewBindings.findChildViewById(rootView, id);
      if (tvNocturnaInicioViaje == null) {
        break missingId;
      }

      id = R.id.tvNocturnaMinutoDetencion;
      TextView tvNocturnaMinutoDetencion = ViewBindings.findChildViewById(rootView, id);
      if (tvNocturnaMinutoDetencion == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field; it is the same object already
      // held in tarifas.
      return new ActivityTarifasBinding((ScrollView) rootView, btnAceptar, btnCancelar,
          etDiurnaDistanciaInicio, etDiurnaImporteKm, etDiurnaInicioViaje, etDiurnaMinutoDetencion,
          etNocturnaDistanciaInicio, etNocturnaImporteKm, etNocturnaInicioViaje,
          etNocturnaMinutoDetencion, tarifas, tvDiurna, tvDiurnaDistanciaInicio, tvDiurnaImporteKm,
          tvDiurnaInicioViaje, tvDiurnaMinutoDetencion, tvNocturna, tvNocturnaDistanciaInicio,
          tvNocturnaImporteKm, tvNocturnaInicioViaje, tvNocturnaMinutoDetencion);
    }
    // id still holds the lookup that failed, so only that single view is named in the message,
    // even when several later ones would also be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
