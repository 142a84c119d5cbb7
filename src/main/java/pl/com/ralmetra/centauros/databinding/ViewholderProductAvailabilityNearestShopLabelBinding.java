/*
 * Binds the viewholder_product_availability_nearest_shop_label layout, whose root is a single
 * TextView with no children to look up, so the binding carries only that root.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;

public final class ViewholderProductAvailabilityNearestShopLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewholderProductAvailabilityNearestShopLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProductAvailabilityNearestShopLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProductAvailabilityNearestShopLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that the inflated TextView, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.viewholder_product_availability_nearest_shop_label,
        parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProductAvailabilityNearestShopLabelBinding bind(@NonNull View rootView) {
    // Checked explicitly because a cast of null would succeed and yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new ViewholderProductAvailabilityNearestShopLabelBinding((TextView) rootView);
  }
}
