/*
 * Binds product_availability_chose_shop, a layout whose root is itself a TextView. The binding
 * holds only that root, and bind performs no child lookups.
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

public final class ProductAvailabilityChoseShopBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ProductAvailabilityChoseShopBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAvailabilityChoseShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAvailabilityChoseShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.product_availability_chose_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAvailabilityChoseShopBinding bind(@NonNull View rootView) {
    // Explicit guard so a null argument fails here with the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view is accepted, but the cast throws ClassCastException unless it is a
    // TextView.
    return new ProductAvailabilityChoseShopBinding((TextView) rootView);
  }
}
