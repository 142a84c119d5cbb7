/*
 * Binds the viewholder_product_availability layout, whose root is itself a
 * ProductAvailabilityView, so no child lookups are needed. inflate expands the layout unattached,
 * adds it to the parent when asked, and passes it to bind, which casts the root and stores it
 * under both fields.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.productAvailability.views.ProductAvailabilityView;

public final class ViewholderProductAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ProductAvailabilityView rootView;

  @NonNull
  public final ProductAvailabilityView viewholderProductAvailabilityV2View;

  private ViewholderProductAvailabilityBinding(@NonNull ProductAvailabilityView rootView,
      @NonNull ProductAvailabilityView viewholderProductAvailabilityV2View) {
    this.rootView = rootView;
    this.viewholderProductAvailabilityV2View = viewholderProductAvailabilityV2View;
  }

  @Override
  @NonNull
  public ProductAvailabilityView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProductAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProductAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.viewholder_product_availability, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProductAvailabilityBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a binding holding null would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, so v2View and getRoot() return the same object; a root of any
    // other class throws ClassCastException here.
    ProductAvailabilityView v2View = (ProductAvailabilityView) rootView;

    return new ViewholderProductAvailabilityBinding((ProductAvailabilityView) rootView, v2View);
  }
}
