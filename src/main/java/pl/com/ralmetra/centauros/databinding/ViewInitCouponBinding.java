/*
 * Wraps a layout whose root is also the only bound view: mv and the root are the same
 * LinearLayout, and bind does no child lookups.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;

public final class ViewInitCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mv;

  private ViewInitCouponBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mv) {
    this.rootView = rootView;
    this.mv = mv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInitCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInitCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_init_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInitCouponBinding bind(@NonNull View rootView) {
    // The check is explicit because the @NonNull annotation does not stop a null at run time; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so a root that is not a LinearLayout throws
    // ClassCastException; getRoot() and mv then return the same object.
    LinearLayout mv = (LinearLayout) rootView;
    return new ViewInitCouponBinding((LinearLayout) rootView, mv);
  }
}
