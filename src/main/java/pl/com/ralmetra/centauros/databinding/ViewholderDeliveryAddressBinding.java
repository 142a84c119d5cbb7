/*
 * Gives typed access to the viewholder_delivery_address layout, whose ConstraintLayout root holds
 * an address TextView, a buttons LinearLayout, and change and delete TextViews. inflate creates
 * the layout and passes it to bind. bind finds the four children in order, stops at the first
 * missing one and throws with its resource name. The root is exposed twice: through getRoot and
 * through mainContainer, which bind sets to the same object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView delete;

  /**
   * Same object as rootView, since bind assigns it from the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  private ViewholderDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressView, @NonNull LinearLayout buttons, @NonNull TextView change,
      @NonNull TextView delete, @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.buttons = buttons;
    this.change = change;
    this.delete = delete;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned View as the layout root, while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.viewholder_delivery_address, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDeliveryAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.address_view;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup, so no null check applies; a root of another type
      // throws ClassCastException here, after all four children were found.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      return new ViewholderDeliveryAddressBinding((ConstraintLayout) rootView, addressView, buttons,
          change, delete, mainContainer);
    }
    // id names whichever lookup broke out; for example, with buttons and delete both absent, id is
    // R.id.buttons because that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
