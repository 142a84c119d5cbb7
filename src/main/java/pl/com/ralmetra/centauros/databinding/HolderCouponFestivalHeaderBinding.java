/*
 * Binds holder_coupon_festival_header, a layout with no child views bound by id, so the holder
 * exposes only its ConstraintLayout root. inflate creates the view and bind wraps it without any
 * lookup.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;

public final class HolderCouponFestivalHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HolderCouponFestivalHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCouponFestivalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCouponFestivalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_coupon_festival_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCouponFestivalHeaderBinding bind(@NonNull View rootView) {
    // No child lookup can fail here, so the only checks are this runtime null test, needed because
    // @NonNull is not enforced, and the cast below, which throws ClassCastException for a root
    // that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderCouponFestivalHeaderBinding((ConstraintLayout) rootView);
  }
}
