/*
 * Turns the holder_checkout_price_delivery_discount_ralmetra_go layout into a typed holder of its
 * views. Both inflate overloads end in bind. bind looks up each child by id in a fixed order and
 * then either passes all of them to the private constructor or throws, naming the first id it
 * could not find. The instance keeps no state beyond its final view references, so it is built
 * once per inflated view and can be read freely afterwards.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Holds the root and eleven child views of the holder_checkout_price_delivery_discount_ralmetra_go
 * layout. Every public field is non-null once a binding exists, because bind refuses to build one
 * with any child missing.
 */
public final class HolderCheckoutPriceDeliveryDiscountRalmetraGoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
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
  public final FrameLayout discountArrow;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final ConstraintLayout discounts;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final ConstraintLayout priceLabelLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way to get an instance; it only stores the views it is given and
   * checks nothing itself.
   */
  private HolderCheckoutPriceDeliveryDiscountRalmetraGoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView basketDeliveryCost, @NonNull TextView deliveryCostsLabel,
      @NonNull ConstraintLayout deliveryCostsLayout, @NonNull TextView discount,
      @NonNull FrameLayout discountArrow, @NonNull TextView discountLabel,
      @NonNull ConstraintLayout discounts, @NonNull TextView price, @NonNull TextView priceLabel,
      @NonNull ConstraintLayout priceLabelLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.basketDeliveryCost = basketDeliveryCost;
    this.deliveryCostsLabel = deliveryCostsLabel;
    this.deliveryCostsLayout = deliveryCostsLayout;
    this.discount = discount;
    this.discountArrow = discountArrow;
    this.discountLabel = discountLabel;
    this.discounts = discounts;
    this.price = price;
    this.priceLabel = priceLabel;
    this.priceLabelLayout = priceLabelLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no container
   * to build layout params from; use the three-argument form when the holder will live inside a
   * known ViewGroup.
   */
  @NonNull
  public static HolderCheckoutPriceDeliveryDiscountRalmetraGoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCheckoutPriceDeliveryDiscountRalmetraGoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build the root's layout params
    // from parent without adding the root to it; attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.holder_checkout_price_delivery_discount_ralmetra_go, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCheckoutPriceDeliveryDiscountRalmetraGoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The block ends in a return, so the code after it runs only when a break has left it, and id
    // then still holds the id whose lookup returned null. If both discount and price are missing,
    // for example, discount is tested first and is the one reported.
    missingId: {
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

      id = R.id.discount_arrow;
      FrameLayout discountArrow = ViewBindings.findChildViewById(rootView, id);
      if (discountArrow == null) {
        break missingId;
      }

      id = R.id.discount_label;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.discounts;
      ConstraintLayout discounts = ViewBindings.findChildViewById(rootView, id);
      if (discounts == null) {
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

      id = R.id.priceLabelLayout;
      ConstraintLayout priceLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLabelLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose top view is not a ConstraintLayout fails
      // here with ClassCastException rather than with the missing-view message.
      return new HolderCheckoutPriceDeliveryDiscountRalmetraGoBinding((ConstraintLayout) rootView,
          basketDeliveryCost, deliveryCostsLabel, deliveryCostsLayout, discount, discountArrow,
          discountLabel, discounts, price, priceLabel, priceLabelLayout, recyclerView);
    }
    // getResourceName gives the full package:type/entry form, so the message names the id rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
