/*
 * Binds the activity_renovation_coupon layout, which exposes no child views, only its
 * ConstraintLayout root. inflate builds it and passes the root to bind, which checks the root for
 * null and casts it.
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

public final class ActivityRenovationCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityRenovationCouponBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenovationCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenovationCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams; it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_renovation_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenovationCouponBinding bind(@NonNull View rootView) {
    // The check is made even though the parameter is marked @NonNull, because the annotation is
    // not enforced at run time. A null root gives a NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no lookups there is no missing-id path. A root that is not a ConstraintLayout throws
    // ClassCastException.
    return new ActivityRenovationCouponBinding((ConstraintLayout) rootView);
  }
}
