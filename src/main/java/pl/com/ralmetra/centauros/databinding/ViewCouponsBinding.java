/*
 * Binds an inflated coupons layout: the root ConstraintLayout plus four children, an
 * InitCouponView, an AnyViewIndicator, a RecyclerView and a VoucherBenefitView. inflate produces
 * the root and bind looks up the four ids in order, constructing the binding only when all are
 * present and otherwise throwing a NullPointerException that names the first absent id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kingfisher.easyviewindicator.AnyViewIndicator;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.coupons.InitCouponView;
import pl.com.ralmetra.centauros.voucher.voucherBenefit.views.VoucherBenefitView;

public final class ViewCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held by its declared class; a view of a different class at coupon_init_view makes the lookup
   * in bind throw ClassCastException rather than report it missing.
   */
  @NonNull
  public final InitCouponView couponInitView;

  @NonNull
  public final AnyViewIndicator couponsIndicator;

  /**
   * Only the reference is kept; no adapter or layout manager is set on the list by this class.
   */
  @NonNull
  public final RecyclerView couponsList;

  @NonNull
  public final VoucherBenefitView voucherBenefitView;

  private ViewCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull InitCouponView couponInitView, @NonNull AnyViewIndicator couponsIndicator,
      @NonNull RecyclerView couponsList, @NonNull VoucherBenefitView voucherBenefitView) {
    this.rootView = rootView;
    this.couponInitView = couponInitView;
    this.couponsIndicator = couponsIndicator;
    this.couponsList = couponsList;
    this.voucherBenefitView = voucherBenefitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attachment happens through addView just below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coupon_init_view;
      InitCouponView couponInitView = ViewBindings.findChildViewById(rootView, id);
      if (couponInitView == null) {
        break missingId;
      }

      id = R.id.coupons_indicator;
      AnyViewIndicator couponsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (couponsIndicator == null) {
        break missingId;
      }

      id = R.id.coupons_list;
      RecyclerView couponsList = ViewBindings.findChildViewById(rootView, id);
      if (couponsList == null) {
        break missingId;
      }

      id = R.id.voucher_benefit_view;
      VoucherBenefitView voucherBenefitView = ViewBindings.findChildViewById(rootView, id);
      if (voucherBenefitView == null) {
        break missingId;
      }

      // Reached only after all four lookups; the root is cast here, so a root that is not a
      // ConstraintLayout fails with ClassCastException.
      return new ViewCouponsBinding((ConstraintLayout) rootView, couponInitView, couponsIndicator,
          couponsList, voucherBenefitView);
    }
    // With coupons_list absent, id is R.id.coupons_list and the message ends with
    // ":id/coupons_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
