/*
 * Binds the viewholder_voucher_benefit_code layout, whose root is a VoucherBenefitCodeView with no
 * child views bound. inflate creates it and bind checks it for null and casts it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.voucher.voucherBenefit.views.VoucherBenefitCodeView;

public final class ViewholderVoucherBenefitCodeBinding implements ViewBinding {
  @NonNull
  private final VoucherBenefitCodeView rootView;

  private ViewholderVoucherBenefitCodeBinding(@NonNull VoucherBenefitCodeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VoucherBenefitCodeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderVoucherBenefitCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderVoucherBenefitCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.viewholder_voucher_benefit_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderVoucherBenefitCodeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a VoucherBenefitCodeView.
    return new ViewholderVoucherBenefitCodeBinding((VoucherBenefitCodeView) rootView);
  }
}
