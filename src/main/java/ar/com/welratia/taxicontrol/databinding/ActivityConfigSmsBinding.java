/*
 * Holds typed references to the views of the activity_config_sms layout: two buttons, a number
 * field and a switch under a ConstraintLayout root. inflate builds the layout and passes the root
 * to bind. bind finds every child by id before building the binding, and throws a
 * NullPointerException naming the first missing id.
 */
package ar.com.welratia.taxicontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.welratia.taxicontrol.AppResourceIds;

public final class ActivityConfigSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmar;

  @NonNull
  public final Button btnEditar;

  @NonNull
  public final EditText etNumero;

  @NonNull
  public final Switch switch1;

  private ActivityConfigSmsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirmar,
      @NonNull Button btnEditar, @NonNull EditText etNumero, @NonNull Switch switch1) {
    this.rootView = rootView;
    this.btnConfirmar = btnConfirmar;
    this.btnEditar = btnEditar;
    this.etNumero = etNumero;
    this.switch1 = switch1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the root view is returned, then added manually
    // if asked. parent must be non-null in that case.
    View root = inflater.inflate(AppResourceIds.layout.activity_config_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigSmsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view.
    missingId: {
      id = AppResourceIds.id.btnConfirmar;
      Button btnConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmar == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnEditar;
      Button btnEditar = ViewBindings.findChildViewById(rootView, id);
      if (btnEditar == null) {
        break missingId;
      }

      id = AppResourceIds.id.etNumero;
      EditText etNumero = ViewBindings.findChildViewById(rootView, id);
      if (etNumero == null) {
        break missingId;
      }

      id = AppResourceIds.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups. A root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ActivityConfigSmsBinding((ConstraintLayout) rootView, btnConfirmar, btnEditar,
          etNumero, switch1);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
