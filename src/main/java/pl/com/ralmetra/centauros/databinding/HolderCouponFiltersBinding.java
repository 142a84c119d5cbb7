/*
 * Binds holder_coupon_filters, a ConstraintLayout root with a FilterTopBarView under the
 * couponFilters id and a TextView under productsCount. inflate produces the view tree and hands it
 * to bind. bind looks up both children in that order and either builds the holder or throws a
 * NullPointerException with the first absent id's resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.catalogV6.views.FilterTopBarView;

public final class HolderCouponFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterTopBarView couponFilters;

  @NonNull
  public final TextView productsCount;

  private HolderCouponFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterTopBarView couponFilters, @NonNull TextView productsCount) {
    this.rootView = rootView;
    this.couponFilters = couponFilters;
    this.productsCount = productsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCouponFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCouponFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; addView below attaches it on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_coupon_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCouponFiltersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If both children are absent, the error names couponFilters, since its lookup runs first and
    // breaks out before productsCount is tried.
    missingId: {
      id = R.id.couponFilters;
      FilterTopBarView couponFilters = ViewBindings.findChildViewById(rootView, id);
      if (couponFilters == null) {
        break missingId;
      }

      id = R.id.productsCount;
      TextView productsCount = ViewBindings.findChildViewById(rootView, id);
      if (productsCount == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new HolderCouponFiltersBinding((ConstraintLayout) rootView, couponFilters,
          productsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
