/*
 * Gives the main screen typed access to its ConstraintLayout root and nineteen child views: an ad
 * container, three image buttons, three image views, a list and eleven text views. The two inflate
 * overloads build the tree and pass it to bind, which can also wrap a tree inflated elsewhere.
 * bind walks the children in a fixed sequence, running each lookup only after the previous one
 * succeeds, and builds the object only after the last view is found. Any missing view aborts with
 * a NullPointerException naming that view, so the object either exists with every field non-null
 * or is not created at all.
 */
package ar.com.welratia.taxicontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ar.com.welratia.taxicontrol.AppResourceIds;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding para activity_main.xml.
 */
public final class ActivityMainBinding {
    /**
     * Backs getRoot and is the same object as main.
     */
    private final ConstraintLayout rootView;
    /**
     * bind only checks that this FrameLayout exists and does not touch its contents.
     */
    public final FrameLayout adViewContainer;
    public final ImageButton btBorrar;
    public final ImageButton btFinalizar;
    public final ImageButton btIniciar;
    public final ImageView ivAdicionales;
    public final ImageView ivInstagram;
    public final ImageView ivPrintUltimoViaje;
    public final ListView lvTarifas;
    public final ConstraintLayout main;
    public final TextView tvDistancia;
    public final TextView tvEspera;
    public final TextView tvEstado;
    public final TextView tvGPS;
    public final TextView tvImporte;
    public final TextView tvInstagram;
    public final TextView tvNumTarifa;
    public final TextView tvRecorrido;
    public final TextView tvTarifa;
    public final TextView tvTiempo;
    public final TextView tvVelocidad;

    /**
     * Only bind calls this private constructor, after every argument has been checked non-null.
     * The root is passed twice, as rootView and as main.
     */
    private ActivityMainBinding(ConstraintLayout rootView, FrameLayout adViewContainer, ImageButton btBorrar, ImageButton btFinalizar, ImageButton btIniciar, ImageView ivAdicionales, ImageView ivInstagram, ImageView ivPrintUltimoViaje, ListView lvTarifas, ConstraintLayout main, TextView tvDistancia, TextView tvEspera, TextView tvEstado, TextView tvGPS, TextView tvImporte, TextView tvInstagram, TextView tvNumTarifa, TextView tvRecorrido, TextView tvTarifa, TextView tvTiempo, TextView tvVelocidad) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.btBorrar = btBorrar;
        this.btFinalizar = btFinalizar;
        this.btIniciar = btIniciar;
        this.ivAdicionales = ivAdicionales;
        this.ivInstagram = ivInstagram;
        this.ivPrintUltimoViaje = ivPrintUltimoViaje;
        this.lvTarifas = lvTarifas;
        this.main = main;
        this.tvDistancia = tvDistancia;
        this.tvEspera = tvEspera;
        this.tvEstado = tvEstado;
        this.tvGPS = tvGPS;
        this.tvImporte = tvImporte;
        this.tvInstagram = tvInstagram;
        this.tvNumTarifa = tvNumTarifa;
        this.tvRecorrido = tvRecorrido;
        this.tvTarifa = tvTarifa;
        this.tvTiempo = tvTiempo;
        this.tvVelocidad = tvVelocidad;
    }

    /**
     * Returns the root captured in bind, which is identical to main.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root keeps no container layout parameters, and does not
        // attach it.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets attach false even when attachToParent is true. parent is used only for
        // layout parameters, and the explicit addView below does the attaching.
        View view = inflater.inflate(AppResourceIds.layout.activity_main, parent, false);
        if (attachToParent) {
            // This dereferences parent, so attachToParent true requires a non-null parent.
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityMainBinding bind(View view) {
        // id tracks the view about to be looked up. After a failed check it still holds that id,
        // which the exception message below resolves to a resource name.
        int id = AppResourceIds.id.adViewContainer;
        // Returns null when no view under the root has this id. If the id matched a view of a
        // different type, the cast would throw ClassCastException instead.
        FrameLayout adViewContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (adViewContainer != null) {
            id = AppResourceIds.id.btBorrar;
            // btBorrar, btFinalizar and btIniciar are looked up one after another; if btFinalizar
            // is missing, btIniciar is never searched.
            ImageButton btBorrar = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (btBorrar != null) {
                id = AppResourceIds.id.btFinalizar;
                ImageButton btFinalizar = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (btFinalizar != null) {
                    id = AppResourceIds.id.btIniciar;
                    ImageButton btIniciar = (ImageButton) ViewBindings.findChildViewById(view, id);
                    if (btIniciar != null) {
                        id = AppResourceIds.id.ivAdicionales;
                        ImageView ivAdicionales = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivAdicionales != null) {
                            id = AppResourceIds.id.ivInstagram;
                            ImageView ivInstagram = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (ivInstagram != null) {
                                id = AppResourceIds.id.ivPrintUltimoViaje;
                                ImageView ivPrintUltimoViaje = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (ivPrintUltimoViaje != null) {
                                    id = AppResourceIds.id.lvTarifas;
                                    ListView lvTarifas = (ListView) ViewBindings.findChildViewById(view, id);
                                    if (lvTarifas != null) {
                                        // The root is the main view itself, so it is cast instead
                                        // of searched. This is reached only after the first eight
                                        // children are found, so a root of the wrong type fails
                                        // here with ClassCastException, not earlier.
                                        ConstraintLayout main = (ConstraintLayout) view;
                                        // The remaining eleven lookups are all TextViews and
                                        // follow the same pattern. Their order decides which
                                        // missing view gets reported when several are absent.
                                        id = AppResourceIds.id.tvDistancia;
                                        TextView tvDistancia = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvDistancia != null) {
                                            id = AppResourceIds.id.tvEspera;
                                            TextView tvEspera = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvEspera != null) {
                                                id = AppResourceIds.id.tvEstado;
                                                TextView tvEstado = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvEstado != null) {
                                                    id = AppResourceIds.id.tvGPS;
                                                    TextView tvGPS = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvGPS != null) {
                                                        id = AppResourceIds.id.tvImporte;
                                                        TextView tvImporte = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvImporte != null) {
                                                            id = AppResourceIds.id.tvInstagram;
                                                            TextView tvInstagram = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvInstagram != null) {
                                                                id = AppResourceIds.id.tvNumTarifa;
                                                                TextView tvNumTarifa = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvNumTarifa != null) {
                                                                    id = AppResourceIds.id.tvRecorrido;
                                                                    TextView tvRecorrido = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvRecorrido != null) {
                                                                        id = AppResourceIds.id.tvTarifa;
                                                                        TextView tvTarifa = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvTarifa != null) {
                                                                            id = AppResourceIds.id.tvTiempo;
                                                                            TextView tvTiempo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvTiempo != null) {
                                                                                id = AppResourceIds.id.tvVelocidad;
                                                                                TextView tvVelocidad = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (tvVelocidad != null) {
                                                                                    // Argument order must match the constructor's
                                                                                    // parameter list exactly. Many neighbouring
                                                                                    // arguments share a type (eleven TextViews in a
                                                                                    // row), so a swap would still compile but bind
                                                                                    // fields to the wrong views.
                                                                                    return new ActivityMainBinding((ConstraintLayout) view, adViewContainer, btBorrar, btFinalizar, btIniciar, ivAdicionales, ivInstagram, ivPrintUltimoViaje, lvTarifas, main, tvDistancia, tvEspera, tvEstado, tvGPS, tvImporte, tvInstagram, tvNumTarifa, tvRecorrido, tvTarifa, tvTiempo, tvVelocidad);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. For example, if both tvGPS and tvTiempo are missing, the
        // chain stops at tvGPS, so only tvGPS is named and tvTiempo is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
