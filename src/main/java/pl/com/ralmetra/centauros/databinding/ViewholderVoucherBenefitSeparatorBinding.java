/*
 * Binds the viewholder_voucher_benefit_separator layout, whose root is a plain View with no
 * children bound. bind checks it for null and stores it as is, with no cast.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;

public final class ViewholderVoucherBenefitSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewholderVoucherBenefitSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderVoucherBenefitSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderVoucherBenefitSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root unattached; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_voucher_benefit_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderVoucherBenefitSeparatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast, so any view type is accepted as the root.
    return new ViewholderVoucherBenefitSeparatorBinding(rootView);
  }
}
