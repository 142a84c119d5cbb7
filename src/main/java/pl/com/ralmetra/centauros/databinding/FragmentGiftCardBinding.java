/*
 * Gives typed access to the gift-card layout. inflate builds R.layout.fragment_gift_card and
 * passes the root to bind. bind resolves a bottom RelativeLayout, a LinearLayout, a
 * MaterialButton, a RecyclerView and four text views. The root itself is stored as both rootView
 * and mainView, so mainView and getRoot return the same object. The constructor is reached only
 * when every lookup has found its view.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentGiftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomInfo;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final MaterialButton orderedAndPayment;

  @NonNull
  public final TextView priceGiftCard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titlePayment;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceOrder;

  private FragmentGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomInfo, @NonNull ConstraintLayout mainView,
      @NonNull LinearLayout more, @NonNull MaterialButton orderedAndPayment,
      @NonNull TextView priceGiftCard, @NonNull RecyclerView recyclerView,
      @NonNull TextView titlePayment, @NonNull TextView totalPrice,
      @NonNull TextView totalPriceOrder) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.mainView = mainView;
    this.more = more;
    this.orderedAndPayment = orderedAndPayment;
    this.priceGiftCard = priceGiftCard;
    this.recyclerView = recyclerView;
    this.titlePayment = titlePayment;
    this.totalPrice = totalPrice;
    this.totalPriceOrder = totalPriceOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters are resolved for the root, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. This keeps the inflated root, not the parent, as the view
    // handed to bind.
    View root = inflater.inflate(R.layout.fragment_gift_card, parent, false);
    // addView is called on parent directly, so this branch requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Views are searched in field order, and the first miss stops the search. For example, if
    // price_gift_card is absent, the break leaves id at R.id.price_gift_card, and the last four
    // views are never looked up.
    missingId: {
      id = R.id.bottom_info;
      RelativeLayout bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }

      // mainView is the root itself, so it takes no lookup and does not change id. A root that is
      // not a ConstraintLayout throws ClassCastException here, once bottom_info has been found.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.more;
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.ordered_and_payment;
      MaterialButton orderedAndPayment = ViewBindings.findChildViewById(rootView, id);
      if (orderedAndPayment == null) {
        break missingId;
      }

      id = R.id.price_gift_card;
      TextView priceGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (priceGiftCard == null) {
        break missingId;
      }

      // This id is R.id.recyclerView, in camel case, while the other ids looked up here use
      // underscores.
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

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_price_order;
      TextView totalPriceOrder = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceOrder == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as mainView.
      return new FragmentGiftCardBinding((ConstraintLayout) rootView, bottomInfo, mainView, more,
          orderedAndPayment, priceGiftCard, recyclerView, titlePayment, totalPrice,
          totalPriceOrder);
    }
    // getResourceName renders the last assigned id as package:id/entry. A missing total_price, for
    // instance, is reported with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
