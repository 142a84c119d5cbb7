/*
 * Binds the checkout summary promotion row, a ConstraintLayout root with a name TextView and a
 * price TextView. Both inflate overloads end in bind, which requires both views and otherwise
 * throws a NullPointerException naming the missing id.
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

public final class HolderSummaryCheckoutPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView promotionName;

  @NonNull
  public final TextView promotionPrice;

  private HolderSummaryCheckoutPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView promotionName, @NonNull TextView promotionPrice) {
    this.rootView = rootView;
    this.promotionName = promotionName;
    this.promotionPrice = promotionPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSummaryCheckoutPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSummaryCheckoutPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.holder_summary_checkout_promotion, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSummaryCheckoutPromotionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With two lookups, a break can only come from promotion_name or promotion_price, and id says
    // which.
    missingId: {
      id = R.id.promotion_name;
      TextView promotionName = ViewBindings.findChildViewById(rootView, id);
      if (promotionName == null) {
        break missingId;
      }

      id = R.id.promotion_price;
      TextView promotionPrice = ViewBindings.findChildViewById(rootView, id);
      if (promotionPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new HolderSummaryCheckoutPromotionBinding((ConstraintLayout) rootView, promotionName,
          promotionPrice);
    }
    // For instance, a layout without promotion_price passes the first check, and the message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
