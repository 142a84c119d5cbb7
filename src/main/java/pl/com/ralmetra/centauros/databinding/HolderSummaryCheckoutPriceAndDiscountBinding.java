/*
 * Binds the checkout summary row that shows price and discount: a ConstraintLayout root and four
 * TextViews. inflate leads to bind, which finds all four children by id before constructing the
 * binding and throws a NullPointerException naming the first one it cannot find.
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

public final class HolderSummaryCheckoutPriceAndDiscountBinding implements ViewBinding {
  /**
   * Root is a ConstraintLayout here, so getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final TextView priceLabel;

  private HolderSummaryCheckoutPriceAndDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discount, @NonNull TextView discountLabel, @NonNull TextView lblPrice,
      @NonNull TextView priceLabel) {
    this.rootView = rootView;
    this.discount = discount;
    this.discountLabel = discountLabel;
    this.lblPrice = lblPrice;
    this.priceLabel = priceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSummaryCheckoutPriceAndDiscountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSummaryCheckoutPriceAndDiscountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params to the inflater. Attaching happens below so that bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.holder_summary_checkout_price_and_discount, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSummaryCheckoutPriceAndDiscountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      // Lookups use the layout's snake_case ids and store them under camelCase fields; for
      // example, discount_label goes into discountLabel.
      id = R.id.discount_label;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.lbl_price;
      TextView lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      // All four views were found; a root that is not a ConstraintLayout makes this cast throw
      // ClassCastException.
      return new HolderSummaryCheckoutPriceAndDiscountBinding((ConstraintLayout) rootView, discount,
          discountLabel, lblPrice, priceLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
