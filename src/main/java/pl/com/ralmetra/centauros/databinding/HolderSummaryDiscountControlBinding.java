/*
 * Binds the summary discount control row: a ConstraintLayout root holding an expand TextView and a
 * hide TextView. inflate passes the new root to bind, which constructs the binding only when both
 * views are found by id. Otherwise it throws a NullPointerException with the missing id's resource
 * name.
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

public final class HolderSummaryDiscountControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountControlExpandTv;

  @NonNull
  public final TextView discountControlHideTv;

  private HolderSummaryDiscountControlBinding(@NonNull ConstraintLayout rootView,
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
  public static HolderSummaryDiscountControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root with no parent, which is left unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSummaryDiscountControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when present, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.holder_summary_discount_control, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSummaryDiscountControlBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // discount_control_expand_tv is checked first, so if both TextViews are missing only that id
    // is reported.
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

      // Both views were found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new HolderSummaryDiscountControlBinding((ConstraintLayout) rootView,
          discountControlExpandTv, discountControlHideTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
