/*
 * Binds a layout whose ConstraintLayout root holds an InitCouponView, and exposes that child as a
 * typed field. inflate builds the layout and hands the root to bind, which finds the child by id.
 * When the child is absent, bind throws an exception naming the resource id.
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
import pl.com.ralmetra.centauros.basic.views.coupons.InitCouponView;

/**
 * Hosts the coupon view.
 */
public final class ViewholderCouponsAndTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is found by id among the root's children. It is a separate view from the root, unlike in
   * the single view coupon bindings.
   */
  @NonNull
  public final InitCouponView viewholderCouponsNew;

  private ViewholderCouponsAndTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull InitCouponView viewholderCouponsNew) {
    this.rootView = rootView;
    this.viewholderCouponsNew = viewholderCouponsNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCouponsAndTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCouponsAndTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand so bind receives
    // the layout root.
    View root = inflater.inflate(R.layout.viewholder_coupons_and_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCouponsAndTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewholder_coupons_new;
      // The variable's type sets the generic cast, so a view with this id of another class throws
      // ClassCastException.
      InitCouponView viewholderCouponsNew = ViewBindings.findChildViewById(rootView, id);
      if (viewholderCouponsNew == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewholderCouponsAndTimerBinding((ConstraintLayout) rootView,
          viewholderCouponsNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
