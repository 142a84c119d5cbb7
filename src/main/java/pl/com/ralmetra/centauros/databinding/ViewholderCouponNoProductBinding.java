/*
 * Binds the layout shown when a coupon has no products. The layout has a ConstraintLayout root
 * holding one TextView label. inflate builds the layout and passes its root to bind. bind finds
 * the label by id and throws, naming the id, when the label is absent.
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

/**
 * Displays a message when there is no product for the coupon.
 */
public final class ViewholderCouponNoProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView element used to render a message when no products are available to display
   */
  @NonNull
  public final TextView emptyListLabel;

  private ViewholderCouponNoProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyListLabel) {
    this.rootView = rootView;
    this.emptyListLabel = emptyListLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCouponNoProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCouponNoProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root and not the parent, and the
    // root is attached below only on request.
    View root = inflater.inflate(R.layout.viewholder_coupon_no_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCouponNoProductBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the error path, skipping the return.
    missingId: {
      id = R.id.emptyListLabel;
      TextView emptyListLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabel == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewholderCouponNoProductBinding((ConstraintLayout) rootView, emptyListLabel);
    }
    // Since only one lookup is made, a failure here always names emptyListLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
