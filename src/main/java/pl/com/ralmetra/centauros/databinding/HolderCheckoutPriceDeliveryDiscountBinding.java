/*
 * Inflates or wraps the holder_checkout_price_delivery_discount layout and exposes eight views
 * found below its ConstraintLayout root: six TextViews and two nested ConstraintLayouts. inflate
 * produces the root and bind fills the fields. bind checks ids in declaration order and throws
 * NullPointerException with the resource name of the first one not found. Instances come only from
 * bind, so every field refers to a view that exists in the bound hierarchy.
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

public final class HolderCheckoutPriceDeliveryDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView basketDeliveryCost;

  @NonNull
  public final TextView deliveryCostsLabel;

  @NonNull
  public final ConstraintLayout deliveryCostsLayout;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final ConstraintLayout priceLabelLayout;

  /**
   * Private. The argument order here must match the call in bind, where several adjacent
   * parameters share the TextView type, so swapping two of them would still compile.
   */
  private HolderCheckoutPriceDeliveryDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView basketDeliveryCost, @NonNull TextView deliveryCostsLabel,
      @NonNull ConstraintLayout deliveryCostsLayout, @NonNull TextView discount,
      @NonNull TextView discountLabel, @NonNull TextView price, @NonNull TextView priceLabel,
      @NonNull ConstraintLayout priceLabelLayout) {
    this.rootView = rootView;
    this.basketDeliveryCost = basketDeliveryCost;
    this.deliveryCostsLabel = deliveryCostsLabel;
    this.deliveryCostsLayout = deliveryCostsLayout;
    this.discount = discount;
    this.discountLabel = discountLabel;
    this.price = price;
    this.priceLabel = priceLabel;
    this.priceLabelLayout = priceLabelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form: no parent and no attaching, so the layout params the XML gives the root are
   * not applied.
   */
  @NonNull
  public static HolderCheckoutPriceDeliveryDiscountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCheckoutPriceDeliveryDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.holder_checkout_price_delivery_discount, parent, false);
    // When attachToParent is true the parent must be non-null; otherwise addView throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCheckoutPriceDeliveryDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in declaration order. If delivery_costs_label and price are both missing, the
      // error names delivery_costs_label.
      id = R.id.basket_delivery_cost;
      TextView basketDeliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (basketDeliveryCost == null) {
        break missingId;
      }

      id = R.id.delivery_costs_label;
      TextView deliveryCostsLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostsLabel == null) {
        break missingId;
      }

      id = R.id.delivery_costs_layout;
      ConstraintLayout deliveryCostsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostsLayout == null) {
        break missingId;
      }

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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      // This id is spelled in camelCase while the others use underscores, so the R.id name must
      // match that spelling exactly.
      id = R.id.priceLabelLayout;
      ConstraintLayout priceLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLabelLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, and only after all eight
      // lookups have succeeded.
      return new HolderCheckoutPriceDeliveryDiscountBinding((ConstraintLayout) rootView,
          basketDeliveryCost, deliveryCostsLabel, deliveryCostsLayout, discount, discountLabel,
          price, priceLabel, priceLabelLayout);
    }
    // id holds the last value assigned before the break, which is the first id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
