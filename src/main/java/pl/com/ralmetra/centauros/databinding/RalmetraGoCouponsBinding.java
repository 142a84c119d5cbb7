/*
 * Binds the ralmetra_go_coupons layout, whose ConstraintLayout root holds an active counter, a
 * title and two custom coupon views, into typed fields. inflate creates the hierarchy and
 * delegates to bind, which resolves the four children in order and either constructs the binding
 * or throws naming the first absent id.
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
import pl.com.ralmetra.centauros.basic.views.coupons.CouponsCarouselView;
import pl.com.ralmetra.centauros.basic.views.coupons.InitCouponView;

/**
 * Holds the ralmetra_go_coupons views: a counter, a title, a CouponsCarouselView and an
 * InitCouponView. Both coupon views must be present in the layout or bind throws.
 */
public final class RalmetraGoCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeCounter;

  @NonNull
  public final CouponsCarouselView couponsView;

  @NonNull
  public final InitCouponView singleCouponView;

  @NonNull
  public final TextView title;

  private RalmetraGoCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeCounter, @NonNull CouponsCarouselView couponsView,
      @NonNull InitCouponView singleCouponView, @NonNull TextView title) {
    this.rootView = rootView;
    this.activeCounter = activeCounter;
    this.couponsView = couponsView;
    this.singleCouponView = singleCouponView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalmetraGoCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RalmetraGoCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized with parent's layout params but not attached here; attaching is done only
    // by the addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ralmetra_go_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalmetraGoCouponsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Check order is active_counter, couponsView, single_coupon_view, title; if the title and
      // couponsView are both missing, the error names couponsView.
      id = R.id.active_counter;
      TextView activeCounter = ViewBindings.findChildViewById(rootView, id);
      if (activeCounter == null) {
        break missingId;
      }

      id = R.id.couponsView;
      CouponsCarouselView couponsView = ViewBindings.findChildViewById(rootView, id);
      if (couponsView == null) {
        break missingId;
      }

      id = R.id.single_coupon_view;
      InitCouponView singleCouponView = ViewBindings.findChildViewById(rootView, id);
      if (singleCouponView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout; a different root type
      // raises ClassCastException even when all four children are found.
      return new RalmetraGoCouponsBinding((ConstraintLayout) rootView, activeCounter, couponsView,
          singleCouponView, title);
    }
    // Converts the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
