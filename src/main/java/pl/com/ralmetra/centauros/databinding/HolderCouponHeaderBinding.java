/*
 * Binds holder_coupon_header, whose root is a LinearLayout containing an AppCompatTextView with id
 * coupon_label. bind looks up that child and throws a NullPointerException with its resource name
 * if it is absent; otherwise it builds the holder.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderCouponHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView couponLabel;

  /**
   * Refers to the same object as the root, so changes made through this field also affect what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout switchableView;

  private HolderCouponHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView couponLabel, @NonNull LinearLayout switchableView) {
    this.rootView = rootView;
    this.couponLabel = couponLabel;
    this.switchableView = switchableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCouponHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCouponHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params, but attached only on request below, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_coupon_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCouponHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.coupon_label;
      AppCompatTextView couponLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponLabel == null) {
        break missingId;
      }

      // No lookup is done for this field: the root itself is the switchable view, so rootView is
      // cast and stored twice, once for each field.
      LinearLayout switchableView = (LinearLayout) rootView;

      return new HolderCouponHeaderBinding((LinearLayout) rootView, couponLabel, switchableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
