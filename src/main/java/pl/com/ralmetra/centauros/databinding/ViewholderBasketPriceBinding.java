/*
 * Exposes the eleven child views of the viewholder_basket_price layout, under a LinearLayout root,
 * as final fields. The inflate overloads create the tree and call bind. bind looks up arrow_expand
 * through price_total in a fixed order, leaves a labelled block at the first null result, and
 * reports that view's resource name in a NullPointerException. When every lookup succeeds, the
 * private constructor stores the root and all eleven views, and getRoot returns that root.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderBasketPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowExpand;

  @NonNull
  public final LinearLayout containerDelivery;

  @NonNull
  public final LinearLayout containerDiscount;

  @NonNull
  public final LinearLayout containerProducts;

  @NonNull
  public final LinearLayout containerTotal;

  @NonNull
  public final AppCompatImageView deliveryTooltip;

  /**
   * The view under list_promotion must be a RecyclerView: findChildViewById returns a generic type
   * that is cast on assignment in bind, so a view of another type fails there with
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView listPromotion;

  @NonNull
  public final TextView priceDelivery;

  @NonNull
  public final TextView priceDiscount;

  @NonNull
  public final TextView priceProducts;

  @NonNull
  public final TextView priceTotal;

  private ViewholderBasketPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowExpand, @NonNull LinearLayout containerDelivery,
      @NonNull LinearLayout containerDiscount, @NonNull LinearLayout containerProducts,
      @NonNull LinearLayout containerTotal, @NonNull AppCompatImageView deliveryTooltip,
      @NonNull RecyclerView listPromotion, @NonNull TextView priceDelivery,
      @NonNull TextView priceDiscount, @NonNull TextView priceProducts,
      @NonNull TextView priceTotal) {
    this.rootView = rootView;
    this.arrowExpand = arrowExpand;
    this.containerDelivery = containerDelivery;
    this.containerDiscount = containerDiscount;
    this.containerProducts = containerProducts;
    this.containerTotal = containerTotal;
    this.deliveryTooltip = deliveryTooltip;
    this.listPromotion = listPromotion;
    this.priceDelivery = priceDelivery;
    this.priceDiscount = priceDiscount;
    this.priceProducts = priceProducts;
    this.priceTotal = priceTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBasketPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBasketPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned view as the LinearLayout root even when attachToParent is
    // true; attaching is done by addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.viewholder_basket_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBasketPriceBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labelled block, so the message after it
    // names exactly the view that came back null.
    int id;
    missingId: {
      id = R.id.arrow_expand;
      ImageView arrowExpand = ViewBindings.findChildViewById(rootView, id);
      if (arrowExpand == null) {
        break missingId;
      }

      id = R.id.container_delivery;
      LinearLayout containerDelivery = ViewBindings.findChildViewById(rootView, id);
      if (containerDelivery == null) {
        break missingId;
      }

      id = R.id.container_discount;
      LinearLayout containerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscount == null) {
        break missingId;
      }

      id = R.id.container_products;
      LinearLayout containerProducts = ViewBindings.findChildViewById(rootView, id);
      if (containerProducts == null) {
        break missingId;
      }

      id = R.id.container_total;
      LinearLayout containerTotal = ViewBindings.findChildViewById(rootView, id);
      if (containerTotal == null) {
        break missingId;
      }

      // Example trace: with container_total present but delivery_tooltip absent, five lookups
      // succeed, id becomes R.id.delivery_tooltip, the check breaks out, and list_promotion and
      // the four price views are never searched.
      id = R.id.delivery_tooltip;
      AppCompatImageView deliveryTooltip = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTooltip == null) {
        break missingId;
      }

      id = R.id.list_promotion;
      RecyclerView listPromotion = ViewBindings.findChildViewById(rootView, id);
      if (listPromotion == null) {
        break missingId;
      }

      id = R.id.price_delivery;
      TextView priceDelivery = ViewBindings.findChildViewById(rootView, id);
      if (priceDelivery == null) {
        break missingId;
      }

      id = R.id.price_discount;
      TextView priceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceDiscount == null) {
        break missingId;
      }

      id = R.id.price_products;
      TextView priceProducts = ViewBindings.findChildViewById(rootView, id);
      if (priceProducts == null) {
        break missingId;
      }

      id = R.id.price_total;
      TextView priceTotal = ViewBindings.findChildViewById(rootView, id);
      if (priceTotal == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root cast to LinearLayout
      // happens here, so a root of another type throws ClassCastException at this point.
      return new ViewholderBasketPriceBinding((LinearLayout) rootView, arrowExpand,
          containerDelivery, containerDiscount, containerProducts, containerTotal, deliveryTooltip,
          listPromotion, priceDelivery, priceDiscount, priceProducts, priceTotal);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable, for
    // example ending in id/price_total when that view is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
