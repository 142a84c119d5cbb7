/*
 * Inflates or wraps view_holder_shop_list_gps_info and exposes its turnOnButton. Both inflate
 * overloads end in bind. bind requires the button under the root and either returns a binding or
 * throws with the button's resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for view_holder_shop_list_gps_info with a LinearLayout root. turnOnButton is found once in bind and is non-null on any
 * instance.
 */
public final class ViewHolderShopListGpsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button turnOnButton;

  /**
   * Private; only bind creates instances, once turnOnButton was found.
   */
  private ViewHolderShopListGpsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button turnOnButton) {
    this.rootView = rootView;
    this.turnOnButton = turnOnButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderShopListGpsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and no container applies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderShopListGpsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not parent; parent here only lends
    // layout params.
    View root = inflater.inflate(R.layout.view_holder_shop_list_gps_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The add precedes bind, so a bind
      // failure leaves the view in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderShopListGpsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.turn_on_button;
      Button turnOnButton = ViewBindings.findChildViewById(rootView, id);
      if (turnOnButton == null) {
        // Taken only when no view with R.id.turn_on_button exists under rootView.
        break missingId;
      }

      // A root of another type than LinearLayout fails this cast with ClassCastException.
      return new ViewHolderShopListGpsInfoBinding((LinearLayout) rootView, turnOnButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, for example in the form package:id/turn_on_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
