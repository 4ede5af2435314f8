/*
 * Gives the reports screen typed access to its root layout and twelve child views: three buttons,
 * a calendar, a radio group, three radio buttons and four text views. Either inflate overload
 * builds the tree and passes it to bind, which also accepts a tree inflated elsewhere. bind looks
 * up each child by id in turn, and each lookup runs only if the previous one found its view. Only
 * when all twelve succeed does it call the private constructor, so a built instance never holds a
 * null field.
 */
package ar.com.welratia.taxicontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ar.com.welratia.taxicontrol.AppResourceIds;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding para activity_informes.xml.
 */
public final class ActivityInformesBinding {
    /**
     * Returned by getRoot; refers to the same view as informes.
     */
    private final ConstraintLayout rootView;
    public final Button btnDetallado;
    public final Button btnDiario;
    public final Button btnMensual;
    public final CalendarView calendarView;
    public final ConstraintLayout informes;
    public final RadioButton radioButtonAyer;
    public final RadioButton radioButtonHoy;
    public final RadioButton radioButtonUltima;
    public final RadioGroup radioGroup;
    public final TextView tvDesde;
    public final TextView tvDesdeEtiq;
    public final TextView tvHasta;
    public final TextView tvHastaEtiq;

    private ActivityInformesBinding(ConstraintLayout rootView, Button btnDetallado, Button btnDiario, Button btnMensual, CalendarView calendarView, ConstraintLayout informes, RadioButton radioButtonAyer, RadioButton radioButtonHoy, RadioButton radioButtonUltima, RadioGroup radioGroup, TextView tvDesde, TextView tvDesdeEtiq, TextView tvHasta, TextView tvHastaEtiq) {
        this.rootView = rootView;
        this.btnDetallado = btnDetallado;
        this.btnDiario = btnDiario;
        this.btnMensual = btnMensual;
        this.calendarView = calendarView;
        this.informes = informes;
        this.radioButtonAyer = radioButtonAyer;
        this.radioButtonHoy = radioButtonHoy;
        this.radioButtonUltima = radioButtonUltima;
        this.radioGroup = radioGroup;
        this.tvDesde = tvDesde;
        this.tvDesdeEtiq = tvDesdeEtiq;
        this.tvHasta = tvHasta;
        this.tvHastaEtiq = tvHastaEtiq;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityInformesBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is left
        // unattached; the caller decides where to place getRoot().
        return inflate(inflater, null, false);
    }

    public static ActivityInformesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed here so the inflater only uses parent to generate layout parameters. The
        // manual addView that follows does the attaching, and it dereferences parent, so a null
        // parent with attachToParent true fails there.
        View view = inflater.inflate(AppResourceIds.layout.activity_informes, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityInformesBinding bind(View view) {
        // id is reassigned before every lookup so that, on failure, it holds the id of the first
        // view not found.
        int id = AppResourceIds.id.btnDetallado;
        // The lookup returns null when no view under the root has this id, which is what each null
        // check below catches.
        Button btnDetallado = (Button) ViewBindings.findChildViewById(view, id);
        if (btnDetallado != null) {
            id = AppResourceIds.id.btnDiario;
            Button btnDiario = (Button) ViewBindings.findChildViewById(view, id);
            if (btnDiario != null) {
                id = AppResourceIds.id.btnMensual;
                Button btnMensual = (Button) ViewBindings.findChildViewById(view, id);
                if (btnMensual != null) {
                    id = AppResourceIds.id.calendarView;
                    CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(view, id);
                    if (calendarView != null) {
                        // The root itself is the informes view, so no lookup is needed. This cast
                        // throws ClassCastException if the root is another layout type, and it
                        // only runs after the first four children have been found.
                        ConstraintLayout informes = (ConstraintLayout) view;
                        id = AppResourceIds.id.radioButtonAyer;
                        RadioButton radioButtonAyer = (RadioButton) ViewBindings.findChildViewById(view, id);
                        if (radioButtonAyer != null) {
                            id = AppResourceIds.id.radioButtonHoy;
                            RadioButton radioButtonHoy = (RadioButton) ViewBindings.findChildViewById(view, id);
                            if (radioButtonHoy != null) {
                                id = AppResourceIds.id.radioButtonUltima;
                                RadioButton radioButtonUltima = (RadioButton) ViewBindings.findChildViewById(view, id);
                                if (radioButtonUltima != null) {
                                    id = AppResourceIds.id.radioGroup;
                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
                                    if (radioGroup != null) {
                                        id = AppResourceIds.id.tvDesde;
                                        TextView tvDesde = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvDesde != null) {
                                            id = AppResourceIds.id.tvDesdeEtiq;
                                            TextView tvDesdeEtiq = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvDesdeEtiq != null) {
                                                id = AppResourceIds.id.tvHasta;
                                                TextView tvHasta = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvHasta != null) {
                                                    id = AppResourceIds.id.tvHastaEtiq;
                                                    TextView tvHastaEtiq = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvHastaEtiq != null) {
                                                        // The root is cast a second time for rootView, so
                                                        // rootView and informes end up as the same object.
                                                        return new ActivityInformesBinding((ConstraintLayout) view, btnDetallado, btnDiario, btnMensual, calendarView, informes, radioButtonAyer, radioButtonHoy, radioButtonUltima, radioGroup, tvDesde, tvDesdeEtiq, tvHasta, tvHastaEtiq);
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
        // Reached from any failed check. For example, if radioGroup is missing, id was last set to
        // radioGroup's id, so the message carries that resource name and tvDesde through
        // tvHastaEtiq are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
