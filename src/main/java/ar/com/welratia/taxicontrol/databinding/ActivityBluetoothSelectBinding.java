/*
 * Holds typed references to the views of the activity_bluetooth_select layout: a button, a
 * checkbox, a list, two labels and the root ConstraintLayout. inflate builds the layout and hands
 * its root to bind. bind finds each child by id and throws a NullPointerException naming the first
 * id not found. configBluetooth and getRoot both refer to that same root.
 */
package ar.com.welratia.taxicontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.welratia.taxicontrol.AppResourceIds;

public final class ActivityBluetoothSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final CheckBox checkBoxBt;

  /**
   * This is the root view, cast in bind, not a separately found child.
   */
  @NonNull
  public final ConstraintLayout configBluetooth;

  @NonNull
  public final ListView listViewBt;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textViewBt;

  private ActivityBluetoothSelectBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSelect,
      @NonNull CheckBox checkBoxBt, @NonNull ConstraintLayout configBluetooth,
      @NonNull ListView listViewBt, @NonNull TextView textView16, @NonNull TextView textViewBt) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.checkBoxBt = checkBoxBt;
    this.configBluetooth = configBluetooth;
    this.listViewBt = listViewBt;
    this.textView16 = textView16;
    this.textViewBt = textViewBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so the returned view is the layout root. It
    // is then added by hand when asked; a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(AppResourceIds.layout.activity_bluetooth_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    // id is set before each lookup, so when the block is left early it names the missing view.
    missingId: {
      id = AppResourceIds.id.btnSelect;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = AppResourceIds.id.checkBox_bt;
      CheckBox checkBoxBt = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. It only runs
      // after btnSelect and checkBox_bt were found.
      ConstraintLayout configBluetooth = (ConstraintLayout) rootView;

      id = AppResourceIds.id.listView_bt;
      ListView listViewBt = ViewBindings.findChildViewById(rootView, id);
      if (listViewBt == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = AppResourceIds.id.textView_bt;
      TextView textViewBt = ViewBindings.findChildViewById(rootView, id);
      if (textViewBt == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order.
      return new ActivityBluetoothSelectBinding((ConstraintLayout) rootView, btnSelect, checkBoxBt,
          configBluetooth, listViewBt, textView16, textViewBt);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
