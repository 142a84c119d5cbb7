/*
 * Binds holder_coupon_details_timer, a ConstraintLayout root that must contain a CouponTimerView
 * with id coupon_timer_view. inflate creates the view tree and passes it to bind. bind resolves
 * that single child and builds the holder, or throws a NullPointerException carrying the id's
 * resource name when the child is absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.coupon.views.CouponTimerView;

public final class HolderCouponDetailsTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CouponTimerView couponTimerView;

  private HolderCouponDetailsTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CouponTimerView couponTimerView) {
    this.rootView = rootView;
    this.couponTimerView = couponTimerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCouponDetailsTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCouponDetailsTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching happens on the next lines and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_coupon_details_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCouponDetailsTimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With only one child to find, reaching the code after this block always means
    // coupon_timer_view was not found.
    missingId: {
      id = R.id.coupon_timer_view;
      CouponTimerView couponTimerView = ViewBindings.findChildViewById(rootView, id);
      if (couponTimerView == null) {
        break missingId;
      }

      return new HolderCouponDetailsTimerBinding((ConstraintLayout) rootView, couponTimerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
