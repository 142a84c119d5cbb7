/*
 * Binds a layout whose root is itself an InitCouponView, so there are no child lookups. bind only
 * casts the root and stores it twice, as the root and as couponNewViewHolderLayout. Both
 * references are the same object. inflate builds the layout and passes its root to bind.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.coupons.InitCouponView;

/**
 * Represents the coupon view in the horizontal layout.
 */
public final class ViewholderCrmNewCouponHorizontalBinding implements ViewBinding {
  @NonNull
  private final InitCouponView rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final InitCouponView couponNewViewHolderLayout;

  private ViewholderCrmNewCouponHorizontalBinding(@NonNull InitCouponView rootView,
      @NonNull InitCouponView couponNewViewHolderLayout) {
    this.rootView = rootView;
    this.couponNewViewHolderLayout = couponNewViewHolderLayout;
  }

  @Override
  @NonNull
  public InitCouponView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCrmNewCouponHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCrmNewCouponHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the InitCouponView root and not the parent.
    View root = inflater.inflate(R.layout.viewholder_crm_new_coupon_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCrmNewCouponHorizontalBinding bind(@NonNull View rootView) {
    // A null root is rejected with an exception whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the layout root is not an InitCouponView.
    InitCouponView couponNewViewHolderLayout = (InitCouponView) rootView;

    return new ViewholderCrmNewCouponHorizontalBinding((InitCouponView) rootView,
        couponNewViewHolderLayout);
  }
}
