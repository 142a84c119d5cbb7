/*
 * Inflates or wraps the holder_brand_group_header layout and exposes a TextView and a plain View
 * found under its ConstraintLayout root. bind looks up brand_group_name before divider and throws
 * NullPointerException naming the first one missing. Both inflate overloads finish by calling
 * bind.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderBrandGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandGroupName;

  /**
   * Typed as a plain View, so a view of any class carrying the divider id satisfies the lookup and
   * no type cast can fail.
   */
  @NonNull
  public final View divider;

  private HolderBrandGroupHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brandGroupName, @NonNull View divider) {
    this.rootView = rootView;
    this.brandGroupName = brandGroupName;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBrandGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBrandGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.holder_brand_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBrandGroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brand_group_name;
      TextView brandGroupName = ViewBindings.findChildViewById(rootView, id);
      if (brandGroupName == null) {
        break missingId;
      }

      // Checked second, so when both ids are absent the error names brand_group_name, not divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new HolderBrandGroupHeaderBinding((ConstraintLayout) rootView, brandGroupName, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
