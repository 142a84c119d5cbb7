/*
 * Binds the viewholder_voucher_benefit layout, whose root is itself a VoucherBenefitView, so no
 * child views are looked up. bind only checks the root for null and casts it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.voucher.voucherBenefit.views.VoucherBenefitView;

public final class ViewholderVoucherBenefitBinding implements ViewBinding {
  @NonNull
  private final VoucherBenefitView rootView;

  private ViewholderVoucherBenefitBinding(@NonNull VoucherBenefitView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VoucherBenefitView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderVoucherBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderVoucherBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_voucher_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderVoucherBenefitBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull, so a null root fails with the message "rootView" instead of
    // at a later call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a VoucherBenefitView.
    return new ViewholderVoucherBenefitBinding((VoucherBenefitView) rootView);
  }
}
