/*
 * Binds R.layout.dialog_ayuda, whose ScrollView root must contain a LinearLayout contenedor_items
 * and a TextView titulo_ayuda; inflate hands the inflated root to bind, which fetches both by id
 * and builds the binding only if both exist.
 */
package ar.com.welratia.taxicontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.com.welratia.taxicontrol.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * contenedorItems is exposed as a plain LinearLayout; the binding adds no children to it.
 */
public final class DialogAyudaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contenedorItems;

  @NonNull
  public final TextView tituloAyuda;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private DialogAyudaBinding(@NonNull ScrollView rootView, @NonNull LinearLayout contenedorItems,
      @NonNull TextView tituloAyuda) {
    this.rootView = rootView;
    this.contenedorItems = contenedorItems;
    this.tituloAyuda = tituloAyuda;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAyudaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAyudaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs;
    // attaching to parent, when asked, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ayuda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAyudaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before titulo_ayuda, so if both are missing the error names contenedor_items.
      id = R.id.contenedor_items;
      LinearLayout contenedorItems = ViewBindings.findChildViewById(rootView, id);
      if (contenedorItems == null) {
        break missingId;
      }

      id = R.id.titulo_ayuda;
      TextView tituloAyuda = ViewBindings.findChildViewById(rootView, id);
      if (tituloAyuda == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, even after both
      // children were found.
      return new DialogAyudaBinding((ScrollView) rootView, contenedorItems, tituloAyuda);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
