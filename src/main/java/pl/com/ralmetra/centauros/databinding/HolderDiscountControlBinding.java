/*
 * Turns the discount control holder layout into two typed TextViews on a ConstraintLayout root.
 * inflate builds the tree and hands its root to bind. bind looks up the expand view, then the hide
 * view, and throws naming the first absent ID.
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

public final class HolderDiscountControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountControlExpandTv;

  @NonNull
  public final TextView discountControlHideTv;

  private HolderDiscountControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountControlExpandTv, @NonNull TextView discountControlHideTv) {
    this.rootView = rootView;
    this.discountControlExpandTv = discountControlExpandTv;
    this.discountControlHideTv = discountControlHideTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDiscountControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDiscountControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters may come from parent, but the view is added only below; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_discount_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDiscountControlBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // If both TextViews are missing, the message names discount_control_expand_tv because it is
    // checked first.
    missingId: {
      id = R.id.discount_control_expand_tv;
      TextView discountControlExpandTv = ViewBindings.findChildViewById(rootView, id);
      if (discountControlExpandTv == null) {
        break missingId;
      }

      id = R.id.discount_control_hide_tv;
      TextView discountControlHideTv = ViewBindings.findChildViewById(rootView, id);
      if (discountControlHideTv == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout after both lookups; a different root type throws
      // ClassCastException here.
      return new HolderDiscountControlBinding((ConstraintLayout) rootView, discountControlExpandTv,
          discountControlHideTv);
    }
    // The failing ID is converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
