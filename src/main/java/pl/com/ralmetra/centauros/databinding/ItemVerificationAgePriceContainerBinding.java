/*
 * Binds the item_verification_age_price_container layout, rooted in a ConstraintLayout, to seven
 * typed children: six text views and a Guideline. Each inflate method ends in bind, which looks up
 * the children in declaration order and builds the binding only when all seven are found. The
 * first id not found stops the lookups and is named in a NullPointerException. The binding holds
 * references only; filling in values is left to its users.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ItemVerificationAgePriceContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountLabel;

  /**
   * A Guideline is a View, so it is found by id like the text views and must be present for bind
   * to succeed.
   */
  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceProducts;

  @NonNull
  public final TextView productsCount;

  @NonNull
  public final TextView productsCountLabel;

  private ItemVerificationAgePriceContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discount, @NonNull TextView discountLabel, @NonNull Guideline guideline13,
      @NonNull TextView price, @NonNull TextView priceProducts, @NonNull TextView productsCount,
      @NonNull TextView productsCountLabel) {
    this.rootView = rootView;
    this.discount = discount;
    this.discountLabel = discountLabel;
    this.guideline13 = guideline13;
    this.price = price;
    this.priceProducts = priceProducts;
    this.productsCount = productsCount;
    this.productsCountLabel = productsCountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerificationAgePriceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerificationAgePriceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root that bind expects;
    // attaching, if requested, is done by the addView below.
    View root = inflater.inflate(R.layout.item_verification_age_price_container, parent, false);
    // A true attachToParent with a null parent throws from addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerificationAgePriceContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first missing view; e.g.
    // with price and products_count both absent, only price is reported.
    missingId: {
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_label;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.guideline13;
      // Returns null when no descendant has the id; a view with the id but of another class would
      // throw ClassCastException instead.
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_products;
      TextView priceProducts = ViewBindings.findChildViewById(rootView, id);
      if (priceProducts == null) {
        break missingId;
      }

      id = R.id.products_count;
      TextView productsCount = ViewBindings.findChildViewById(rootView, id);
      if (productsCount == null) {
        break missingId;
      }

      id = R.id.products_count_label;
      TextView productsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (productsCountLabel == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed.
      return new ItemVerificationAgePriceContainerBinding((ConstraintLayout) rootView, discount,
          discountLabel, guideline13, price, priceProducts, productsCount, productsCountLabel);
    }
    // Builds the message from the resource name, such as the package followed by ":id/price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
