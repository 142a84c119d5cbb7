/*
 * Binds the fragment_checkout layout, rooted in a ConstraintLayout, to twenty-one public view
 * fields: twenty children found by id, plus the root itself exposed again as mainView. inflate
 * builds the tree from the layout and hands its root to bind. bind resolves the children in a
 * fixed order and stops at the first id it cannot find, throwing a NullPointerException with that
 * id's resource name. The children include containers and price texts for delivery, discount, gift
 * card, payment and products, two RecyclerViews, the order button and the total price text.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowExpand;

  @NonNull
  public final ImageView arrowMoreInfo;

  @NonNull
  public final RelativeLayout bottomInfo;

  @NonNull
  public final LinearLayout containerDelivery;

  @NonNull
  public final LinearLayout containerDiscount;

  @NonNull
  public final LinearLayout containerGiftCard;

  @NonNull
  public final LinearLayout containerMoreInfo;

  @NonNull
  public final LinearLayout containerPayment;

  @NonNull
  public final LinearLayout containerProducts;

  @NonNull
  public final RecyclerView listPromotion;

  /**
   * mainView and the private rootView refer to the same ConstraintLayout. mainView is the public
   * handle to it, while getRoot returns rootView.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final MaterialButton orderedAndPayment;

  @NonNull
  public final TextView priceDelivery;

  @NonNull
  public final TextView priceDiscount;

  @NonNull
  public final TextView priceGiftCard;

  @NonNull
  public final TextView pricePayment;

  @NonNull
  public final TextView priceProducts;

  /**
   * One of two RecyclerViews, with listPromotion above, and each is a separate child lookup in
   * bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titlePayment;

  @NonNull
  public final LinearLayout toPayment;

  @NonNull
  public final TextView totalPrice;

  /**
   * The constructor is private and takes the root plus every view in field order, so only bind can
   * create an instance, after all lookups pass. Adding a view means extending this list, the
   * fields and the call in bind together.
   */
  private FragmentCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowExpand, @NonNull ImageView arrowMoreInfo,
      @NonNull RelativeLayout bottomInfo, @NonNull LinearLayout containerDelivery,
      @NonNull LinearLayout containerDiscount, @NonNull LinearLayout containerGiftCard,
      @NonNull LinearLayout containerMoreInfo, @NonNull LinearLayout containerPayment,
      @NonNull LinearLayout containerProducts, @NonNull RecyclerView listPromotion,
      @NonNull ConstraintLayout mainView, @NonNull MaterialButton orderedAndPayment,
      @NonNull TextView priceDelivery, @NonNull TextView priceDiscount,
      @NonNull TextView priceGiftCard, @NonNull TextView pricePayment,
      @NonNull TextView priceProducts, @NonNull RecyclerView recyclerView,
      @NonNull TextView titlePayment, @NonNull LinearLayout toPayment,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.arrowExpand = arrowExpand;
    this.arrowMoreInfo = arrowMoreInfo;
    this.bottomInfo = bottomInfo;
    this.containerDelivery = containerDelivery;
    this.containerDiscount = containerDiscount;
    this.containerGiftCard = containerGiftCard;
    this.containerMoreInfo = containerMoreInfo;
    this.containerPayment = containerPayment;
    this.containerProducts = containerProducts;
    this.listPromotion = listPromotion;
    this.mainView = mainView;
    this.orderedAndPayment = orderedAndPayment;
    this.priceDelivery = priceDelivery;
    this.priceDiscount = priceDiscount;
    this.priceGiftCard = priceGiftCard;
    this.pricePayment = pricePayment;
    this.priceProducts = priceProducts;
    this.recyclerView = recyclerView;
    this.titlePayment = titlePayment;
    this.toPayment = toPayment;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent or attaching, so the returned root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching happens below with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each lookup sets id first, so when a view is missing the break leaves id holding that view's
    // resource for the message. Views after it are never searched.
    missingId: {
      // Lookups follow the field order. For example, with arrow_expand and arrow_more_info present
      // but bottom_info absent, the third check breaks and the error names bottom_info.
      id = R.id.arrow_expand;
      ImageView arrowExpand = ViewBindings.findChildViewById(rootView, id);
      if (arrowExpand == null) {
        break missingId;
      }

      id = R.id.arrow_more_info;
      ImageView arrowMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (arrowMoreInfo == null) {
        break missingId;
      }

      id = R.id.bottom_info;
      RelativeLayout bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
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

      id = R.id.container_gift_card;
      LinearLayout containerGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (containerGiftCard == null) {
        break missingId;
      }

      id = R.id.container_more_info;
      LinearLayout containerMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerMoreInfo == null) {
        break missingId;
      }

      id = R.id.container_payment;
      LinearLayout containerPayment = ViewBindings.findChildViewById(rootView, id);
      if (containerPayment == null) {
        break missingId;
      }

      id = R.id.container_products;
      LinearLayout containerProducts = ViewBindings.findChildViewById(rootView, id);
      if (containerProducts == null) {
        break missingId;
      }

      id = R.id.list_promotion;
      RecyclerView listPromotion = ViewBindings.findChildViewById(rootView, id);
      if (listPromotion == null) {
        break missingId;
      }

      // mainView is the root itself, not a child, so it is taken by casting rootView instead of by
      // a lookup and can never be reported missing. A root of another type throws a
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.ordered_and_payment;
      MaterialButton orderedAndPayment = ViewBindings.findChildViewById(rootView, id);
      if (orderedAndPayment == null) {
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

      id = R.id.price_gift_card;
      TextView priceGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (priceGiftCard == null) {
        break missingId;
      }

      id = R.id.price_payment;
      TextView pricePayment = ViewBindings.findChildViewById(rootView, id);
      if (pricePayment == null) {
        break missingId;
      }

      id = R.id.price_products;
      TextView priceProducts = ViewBindings.findChildViewById(rootView, id);
      if (priceProducts == null) {
        break missingId;
      }

      // This lookup uses the camel-case recyclerView id, which the layout must declare under that
      // exact name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_payment;
      TextView titlePayment = ViewBindings.findChildViewById(rootView, id);
      if (titlePayment == null) {
        break missingId;
      }

      id = R.id.to_payment;
      LinearLayout toPayment = ViewBindings.findChildViewById(rootView, id);
      if (toPayment == null) {
        break missingId;
      }

      // total_price is the last child checked. Once it is found, every field has a value and the
      // instance is built.
      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // rootView is cast again here for the private root field, and both casts yield the same
      // object as mainView.
      return new FragmentCheckoutBinding((ConstraintLayout) rootView, arrowExpand, arrowMoreInfo,
          bottomInfo, containerDelivery, containerDiscount, containerGiftCard, containerMoreInfo,
          containerPayment, containerProducts, listPromotion, mainView, orderedAndPayment,
          priceDelivery, priceDiscount, priceGiftCard, pricePayment, priceProducts, recyclerView,
          titlePayment, toPayment, totalPrice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points to the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
