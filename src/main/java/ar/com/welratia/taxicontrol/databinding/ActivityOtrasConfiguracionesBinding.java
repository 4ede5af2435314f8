/*
 * Gives the settings screen typed access to its ConstraintLayout root and eleven child views: six
 * text inputs, two image views and three text views. Both inflate overloads build the tree and
 * finish in bind, which checks the children one at a time in a fixed order. The object is created
 * only when every lookup succeeds. The first missing view ends the chain with a
 * NullPointerException that names it.
 */
package ar.com.welratia.taxicontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ar.com.welratia.taxicontrol.AppResourceIds;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding para activity_otras_configuraciones.xml.
 */
public final class ActivityOtrasConfiguracionesBinding {
    /**
     * Same object as otrasconfiguraciones; both are the root handed to bind.
     */
    private final ConstraintLayout rootView;
    public final EditText etEmail;
    public final EditText etHeader1;
    public final EditText etHeader2;
    public final EditText etHeader3;
    public final EditText etHeader4;
    public final EditText etPatente;
    public final ImageView ivEditar;
    public final ImageView ivGuardar;
    public final ConstraintLayout otrasconfiguraciones;
    /**
     * textView14, textView15 and textView17 are bound by these ids only. There is no textView16 in
     * this binding, so a view with that id is not reachable through it.
     */
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView17;

    private ActivityOtrasConfiguracionesBinding(ConstraintLayout rootView, EditText etEmail, EditText etHeader1, EditText etHeader2, EditText etHeader3, EditText etHeader4, EditText etPatente, ImageView ivEditar, ImageView ivGuardar, ConstraintLayout otrasconfiguraciones, TextView textView14, TextView textView15, TextView textView17) {
        this.rootView = rootView;
        this.etEmail = etEmail;
        this.etHeader1 = etHeader1;
        this.etHeader2 = etHeader2;
        this.etHeader3 = etHeader3;
        this.etHeader4 = etHeader4;
        this.etPatente = etPatente;
        this.ivEditar = ivEditar;
        this.ivGuardar = ivGuardar;
        this.otrasconfiguraciones = otrasconfiguraciones;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView17 = textView17;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityOtrasConfiguracionesBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ActivityOtrasConfiguracionesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so parent only lends layout parameters. The addView below
        // attaches the view and needs parent non-null.
        View view = inflater.inflate(AppResourceIds.layout.activity_otras_configuraciones, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityOtrasConfiguracionesBinding bind(View view) {
        // id is updated before each lookup, so on failure it names the first absent view. For
        // example, if etHeader3 is missing, etHeader4 onward are never searched and the message
        // names etHeader3.
        int id = AppResourceIds.id.etEmail;
        EditText etEmail = (EditText) ViewBindings.findChildViewById(view, id);
        if (etEmail != null) {
            id = AppResourceIds.id.etHeader1;
            EditText etHeader1 = (EditText) ViewBindings.findChildViewById(view, id);
            if (etHeader1 != null) {
                id = AppResourceIds.id.etHeader2;
                EditText etHeader2 = (EditText) ViewBindings.findChildViewById(view, id);
                if (etHeader2 != null) {
                    id = AppResourceIds.id.etHeader3;
                    EditText etHeader3 = (EditText) ViewBindings.findChildViewById(view, id);
                    if (etHeader3 != null) {
                        id = AppResourceIds.id.etHeader4;
                        EditText etHeader4 = (EditText) ViewBindings.findChildViewById(view, id);
                        if (etHeader4 != null) {
                            id = AppResourceIds.id.etPatente;
                            EditText etPatente = (EditText) ViewBindings.findChildViewById(view, id);
                            if (etPatente != null) {
                                id = AppResourceIds.id.ivEditar;
                                ImageView ivEditar = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (ivEditar != null) {
                                    id = AppResourceIds.id.ivGuardar;
                                    ImageView ivGuardar = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivGuardar != null) {
                                        // The root is the otrasconfiguraciones view, so it is cast
                                        // rather than searched. A root of another type throws
                                        // ClassCastException here, after the eight lookups before
                                        // it have passed.
                                        ConstraintLayout otrasconfiguraciones = (ConstraintLayout) view;
                                        id = AppResourceIds.id.textView14;
                                        TextView textView14 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView14 != null) {
                                            id = AppResourceIds.id.textView15;
                                            TextView textView15 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView15 != null) {
                                                id = AppResourceIds.id.textView17;
                                                TextView textView17 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView17 != null) {
                                                    // The root is passed twice, as rootView and
                                                    // otrasconfiguraciones. The six EditTexts must keep
                                                    // the constructor's order, because swapping two of
                                                    // them would still compile.
                                                    return new ActivityOtrasConfiguracionesBinding((ConstraintLayout) view, etEmail, etHeader1, etHeader2, etHeader3, etHeader4, etPatente, ivEditar, ivGuardar, otrasconfiguraciones, textView14, textView15, textView17);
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
        // getResourceName turns the numeric id into its resource name for the message. It throws
        // its own exception if the id is unknown to these resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
