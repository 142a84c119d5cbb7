/*
 * Binds the payment history layout to typed view references. inflate loads the layout and passes
 * the root to bind. bind looks up nineteen child views by id in a fixed order, takes the root
 * itself as mainView, and passes all twenty to the private constructor. The first lookup that
 * finds nothing ends bind with a NullPointerException naming that id. Fields are final and set
 * once, so a binding, once built, always refers to the same views.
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

public final class FragmentPaymentHistoryBinding implements ViewBinding {
  /**
   * Same object as mainView, since bind passes the root for both.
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
  public final LinearLayout containerMoreInfo;

  @NonNull
  public final LinearLayout containerPayment;

  @NonNull
  public final LinearLayout containerProducts;

  /**
   * listPromotion, recyclerView and rvPayments are three distinct RecyclerViews found under
   * distinct ids, so each must be set up on its own.
   */
  @NonNull
  public final RecyclerView listPromotion;

  /**
   * Not looked up by id: bind casts the root view itself, so this and getRoot return the same
   * ConstraintLayout.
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
  public final TextView pricePayment;

  @NonNull
  public final TextView priceProducts;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final TextView titlePayment;

  @NonNull
  public final LinearLayout toPayment;

  @NonNull
  public final TextView totalPrice;

  /**
   * Many parameters share a type (six TextViews, six LinearLayouts, three RecyclerViews), so
   * swapping two of them would still compile; the order must match the call in bind.
   */
  private FragmentPaymentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowExpand, @NonNull ImageView arrowMoreInfo,
      @NonNull RelativeLayout bottomInfo, @NonNull LinearLayout containerDelivery,
      @NonNull LinearLayout containerDiscount, @NonNull LinearLayout containerMoreInfo,
      @NonNull LinearLayout containerPayment, @NonNull LinearLayout containerProducts,
      @NonNull RecyclerView listPromotion, @NonNull ConstraintLayout mainView,
      @NonNull MaterialButton orderedAndPayment, @NonNull TextView priceDelivery,
      @NonNull TextView priceDiscount, @NonNull TextView pricePayment,
      @NonNull TextView priceProducts, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvPayments, @NonNull TextView titlePayment,
      @NonNull LinearLayout toPayment, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.arrowExpand = arrowExpand;
    this.arrowMoreInfo = arrowMoreInfo;
    this.bottomInfo = bottomInfo;
    this.containerDelivery = containerDelivery;
    this.containerDiscount = containerDiscount;
    this.containerMoreInfo = containerMoreInfo;
    this.containerPayment = containerPayment;
    this.containerProducts = containerProducts;
    this.listPromotion = listPromotion;
    this.mainView = mainView;
    this.orderedAndPayment = orderedAndPayment;
    this.priceDelivery = priceDelivery;
    this.priceDiscount = priceDiscount;
    this.pricePayment = pricePayment;
    this.priceProducts = priceProducts;
    this.recyclerView = recyclerView;
    this.rvPayments = rvPayments;
    this.titlePayment = titlePayment;
    this.toPayment = toPayment;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With the parent null, LayoutInflater ignores the root's layout_ attributes until the view is
   * placed in a container.
   */
  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching happens through addView,
   * which throws NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before it searches, so after a break id holds the one that failed.
   * For example, if the first eight views are found but list_promotion is missing, the message
   * names list_promotion and no later view is checked.
   */
  @NonNull
  public static FragmentPaymentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Leaving this labelled block by break skips the return and reaches the error lines below.
    missingId: {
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

      // This cast runs after nine lookups have succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view exception, even if later views are
      // also absent.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_payments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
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

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as mainView, so both fields refer to one
      // view.
      return new FragmentPaymentHistoryBinding((ConstraintLayout) rootView, arrowExpand,
          arrowMoreInfo, bottomInfo, containerDelivery, containerDiscount, containerMoreInfo,
          containerPayment, containerProducts, listPromotion, mainView, orderedAndPayment,
          priceDelivery, priceDiscount, pricePayment, priceProducts, recyclerView, rvPayments,
          titlePayment, toPayment, totalPrice);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
