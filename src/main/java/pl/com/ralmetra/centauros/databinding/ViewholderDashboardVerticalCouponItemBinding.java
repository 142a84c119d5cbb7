/*
 * Gives typed access only to the FrameLayout root of the viewholder_dashboard_vertical_coupon_item
 * layout. The inflate overloads inflate it, attach it to parent when asked, and call bind, which
 * checks for null and casts without looking up any children.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;

public final class ViewholderDashboardVerticalCouponItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewholderDashboardVerticalCouponItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardVerticalCouponItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardVerticalCouponItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true it is added afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.viewholder_dashboard_vertical_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardVerticalCouponItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a FrameLayout.
    return new ViewholderDashboardVerticalCouponItemBinding((FrameLayout) rootView);
  }
}
