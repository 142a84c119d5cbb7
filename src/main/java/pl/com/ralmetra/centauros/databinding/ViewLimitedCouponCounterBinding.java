/*
 * Binds a layout with a FrameLayout root and one required RecyclerView, coupon_counter_rv. inflate
 * builds the tree and forwards it to bind, which finds the RecyclerView below the root and returns
 * the binding, or throws NullPointerException naming the id if it is absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewLimitedCouponCounterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView couponCounterRv;

  private ViewLimitedCouponCounterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView couponCounterRv) {
    this.rootView = rootView;
    this.couponCounterRv = couponCounterRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLimitedCouponCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLimitedCouponCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the root is attached below, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_limited_coupon_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLimitedCouponCounterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      RecyclerView couponCounterRv = ViewBindings.findChildViewById(rootView,
          R.id.coupon_counter_rv);
      if (couponCounterRv == null) {
        id = R.id.coupon_counter_rv;
        break missingId;
      }
      // The root cast requires a FrameLayout at the top of the layout, otherwise it throws
      // ClassCastException.
      return new ViewLimitedCouponCounterBinding((FrameLayout) rootView, couponCounterRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
