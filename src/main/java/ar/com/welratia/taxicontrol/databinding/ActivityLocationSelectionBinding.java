/*
 * Gives the location picker screen typed access to its LinearLayout root, two buttons, three
 * spinners and a progress bar. Both inflate overloads end in bind, which looks up the six children
 * in sequence. It throws as soon as one is missing, naming that view, so a returned instance has
 * every field set.
 */
package ar.com.welratia.taxicontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import ar.com.welratia.taxicontrol.AppResourceIds;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding para activity_location_selection.xml.
 */
public final class ActivityLocationSelectionBinding {
    /**
     * Same view as location; both come from the root handed to bind.
     */
    private final LinearLayout rootView;
    public final Button btnAceptar;
    public final Button btnCancelar;
    public final Spinner countrySpinner;
    public final LinearLayout location;
    public final Spinner locationSpinner;
    public final ProgressBar progressBar;
    public final Spinner provinceSpinner;

    private ActivityLocationSelectionBinding(LinearLayout rootView, Button btnAceptar, Button btnCancelar, Spinner countrySpinner, LinearLayout location, Spinner locationSpinner, ProgressBar progressBar, Spinner provinceSpinner) {
        this.rootView = rootView;
        this.btnAceptar = btnAceptar;
        this.btnCancelar = btnCancelar;
        this.countrySpinner = countrySpinner;
        this.location = location;
        this.locationSpinner = locationSpinner;
        this.progressBar = progressBar;
        this.provinceSpinner = provinceSpinner;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLocationSelectionBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ActivityLocationSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(AppResourceIds.layout.activity_location_selection, parent, false);
        // The view is attached by hand after inflating with attach false, so parent must be
        // non-null on this path.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityLocationSelectionBinding bind(View view) {
        // The layout ids carry an underscore (btn_Aceptar, btn_Cancelar) while the fields do not.
        // Renaming either side means changing both the id constant and this lookup.
        int id = AppResourceIds.id.btn_Aceptar;
        Button btnAceptar = (Button) ViewBindings.findChildViewById(view, id);
        if (btnAceptar != null) {
            id = AppResourceIds.id.btn_Cancelar;
            Button btnCancelar = (Button) ViewBindings.findChildViewById(view, id);
            if (btnCancelar != null) {
                id = AppResourceIds.id.countrySpinner;
                Spinner countrySpinner = (Spinner) ViewBindings.findChildViewById(view, id);
                if (countrySpinner != null) {
                    // The root is the location view, so it is cast rather than looked up. A root
                    // of any other type throws ClassCastException here, after the first three
                    // lookups succeed.
                    LinearLayout location = (LinearLayout) view;
                    id = AppResourceIds.id.locationSpinner;
                    Spinner locationSpinner = (Spinner) ViewBindings.findChildViewById(view, id);
                    if (locationSpinner != null) {
                        id = AppResourceIds.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = AppResourceIds.id.provinceSpinner;
                            Spinner provinceSpinner = (Spinner) ViewBindings.findChildViewById(view, id);
                            if (provinceSpinner != null) {
                                return new ActivityLocationSelectionBinding((LinearLayout) view, btnAceptar, btnCancelar, countrySpinner, location, locationSpinner, progressBar, provinceSpinner);
                            }
                        }
                    }
                }
            }
        }
        // For example, with progressBar absent, id equals progressBar's id here and
        // provinceSpinner is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
