/*
 * Binds a layout whose root is itself a CouponView and exposes it through two fields that hold the
 * same object. bind casts the root without looking up any children. inflate builds the layout and
 * passes its root to bind.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.coupon.views.CouponView;

/**
 * Represents the coupon view in the vertical layout.
 */
public final class ViewholderCrmNewCouponVerticalBinding implements ViewBinding {
  @NonNull
  private final CouponView rootView;

  /**
   * This refers to the same object as rootView, because bind passes the one cast root to both
   * parameters.
   */
  @NonNull
  public final CouponView couponNewViewHolderLayout;

  private ViewholderCrmNewCouponVerticalBinding(@NonNull CouponView rootView,
      @NonNull CouponView couponNewViewHolderLayout) {
    this.rootView = rootView;
    this.couponNewViewHolderLayout = couponNewViewHolderLayout;
  }

  @Override
  @NonNull
  public CouponView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCrmNewCouponVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCrmNewCouponVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the CouponView root, and it is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_crm_new_coupon_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCrmNewCouponVerticalBinding bind(@NonNull View rootView) {
    // A null root fails at once with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the layout root is not a CouponView.
    CouponView couponNewViewHolderLayout = (CouponView) rootView;

    return new ViewholderCrmNewCouponVerticalBinding((CouponView) rootView,
        couponNewViewHolderLayout);
  }
}
