/*
 * Gives the report-detail screen typed access to its root layout and four child views. Both
 * inflate overloads build the view tree and pass it to bind, which can also take a tree inflated
 * elsewhere. bind resolves the children in a fixed order and builds the object only when all four
 * are found, so each public field is non-null once construction succeeds.
 */
package ar.com.welratia.taxicontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ar.com.welratia.taxicontrol.AppResourceIds;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding para activity_detalle_informes.xml.
 */
public final class ActivityDetalleInformesBinding {
    /**
     * Same object as detalleinformes, since both come from the view passed to bind.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout detalleinformes;
    public final ImageView ivMail;
    public final ImageView ivPrint;
    public final ImageView ivWhatsapp;
    public final ListView lvInforme;

    private ActivityDetalleInformesBinding(ConstraintLayout rootView, ConstraintLayout detalleinformes, ImageView ivMail, ImageView ivPrint, ImageView ivWhatsapp, ListView lvInforme) {
        this.rootView = rootView;
        this.detalleinformes = detalleinformes;
        this.ivMail = ivMail;
        this.ivPrint = ivPrint;
        this.ivWhatsapp = ivWhatsapp;
        this.lvInforme = lvInforme;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityDetalleInformesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDetalleInformesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is done by hand below, so
        // parent must be non-null when attachToParent is true.
        View view = inflater.inflate(AppResourceIds.layout.activity_detalle_informes, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityDetalleInformesBinding bind(View view) {
        ConstraintLayout detalleinformes = (ConstraintLayout) view;
        // id always holds the last id tried, so the exception at the end names the first missing
        // view. For example, if ivPrint is absent the chain stops there and the message carries
        // its resource name.
        int id = AppResourceIds.id.ivMail;
        ImageView ivMail = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivMail != null) {
            id = AppResourceIds.id.ivPrint;
            ImageView ivPrint = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivPrint != null) {
                id = AppResourceIds.id.ivWhatsapp;
                ImageView ivWhatsapp = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivWhatsapp != null) {
                    id = AppResourceIds.id.lvInforme;
                    ListView lvInforme = (ListView) ViewBindings.findChildViewById(view, id);
                    if (lvInforme != null) {
                        return new ActivityDetalleInformesBinding((ConstraintLayout) view, detalleinformes, ivMail, ivPrint, ivWhatsapp, lvInforme);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
