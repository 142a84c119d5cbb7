/*
 * Binds the dashboard coupon card layout to typed fields so callers can reach its views without
 * repeated lookups. Callers either use one of the two inflate methods, which both end in bind, or
 * pass an already inflated view straight to bind. bind looks up each required child in a fixed
 * order and only then calls the private constructor, so a binding object exists only when every
 * view was found. The root card is held twice, once as the private root and once as the public
 * container field, and both refer to the same object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.coupons.CouponsCarouselView;
import pl.com.ralmetra.centauros.basic.views.coupons.InitCouponView;

public final class DashboardVerticalCouponItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FrameLayout cardDetailsButton;

  /**
   * Unlike the other public views, this is not looked up by id: bind fills it with the root view
   * itself, so changes made through it also change what getRoot returns.
   */
  @NonNull
  public final MaterialCardView couponCardContainer;

  @NonNull
  public final CouponsCarouselView couponsView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final InitCouponView singleCoupon;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  private DashboardVerticalCouponItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrow, @NonNull FrameLayout cardDetailsButton,
      @NonNull MaterialCardView couponCardContainer, @NonNull CouponsCarouselView couponsView,
      @NonNull Guideline endGuideline, @NonNull InitCouponView singleCoupon,
      @NonNull Guideline startGuideline, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardDetailsButton = cardDetailsButton;
    this.couponCardContainer = couponCardContainer;
    this.couponsView = couponsView;
    this.endGuideline = endGuideline;
    this.singleCoupon = singleCoupon;
    this.startGuideline = startGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardVerticalCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardVerticalCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, but a non-null parent still
    // supplies the root's layout params. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dashboard_vertical_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardVerticalCouponItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cardDetailsButton;
      FrameLayout cardDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsButton == null) {
        break missingId;
      }

      // The container comes from casting the root, so it has no missing-id check. If the layout's
      // top view is not a MaterialCardView, this line throws ClassCastException.
      MaterialCardView couponCardContainer = (MaterialCardView) rootView;

      id = R.id.couponsView;
      CouponsCarouselView couponsView = ViewBindings.findChildViewById(rootView, id);
      if (couponsView == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.singleCoupon;
      InitCouponView singleCoupon = ViewBindings.findChildViewById(rootView, id);
      if (singleCoupon == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DashboardVerticalCouponItemBinding((MaterialCardView) rootView, arrow,
          cardDetailsButton, couponCardContainer, couponsView, endGuideline, singleCoupon,
          startGuideline, title);
    }
    // Example: if the layout lacks the carousel, the arrow and details button lookups succeed, id
    // still holds R.id.couponsView at the break, and the message ends with that resource's full
    // package:id/couponsView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
