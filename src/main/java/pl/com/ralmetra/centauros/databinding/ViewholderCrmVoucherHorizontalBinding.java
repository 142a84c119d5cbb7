/*
 * Binds a layout whose root is itself a VoucherView and stores it in two fields that refer to the
 * same object. bind casts the root without any child lookups. inflate builds the layout and passes
 * its root to bind.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.voucher.views.VoucherView;

/**
 * Represents the voucher view in the horizontal layout.
 */
public final class ViewholderCrmVoucherHorizontalBinding implements ViewBinding {
  @NonNull
  private final VoucherView rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final VoucherView voucherViewHolderLayout;

  private ViewholderCrmVoucherHorizontalBinding(@NonNull VoucherView rootView,
      @NonNull VoucherView voucherViewHolderLayout) {
    this.rootView = rootView;
    this.voucherViewHolderLayout = voucherViewHolderLayout;
  }

  @Override
  @NonNull
  public VoucherView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCrmVoucherHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCrmVoucherHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the VoucherView root and not the parent that
    // was passed in.
    View root = inflater.inflate(R.layout.viewholder_crm_voucher_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCrmVoucherHorizontalBinding bind(@NonNull View rootView) {
    // A null root fails at once with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the layout root is not a VoucherView.
    VoucherView voucherViewHolderLayout = (VoucherView) rootView;

    return new ViewholderCrmVoucherHorizontalBinding((VoucherView) rootView,
        voucherViewHolderLayout);
  }
}
