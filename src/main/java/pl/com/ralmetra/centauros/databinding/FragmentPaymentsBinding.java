/*
 * Inflates or wraps the fragment_payments layout and keeps sixteen of its descendant views as
 * final fields, so callers reach them without repeated findViewById calls. Both inflate overloads
 * end in bind. bind looks up every required view in a fixed order and builds the binding through
 * the private constructor only when all are found; otherwise it throws, naming the first missing
 * id. The fields are set once and never change, and the root must be a FrameLayout. The views form
 * two matching sets, one for payment cards and one for gift cards, each with an add button,
 * indicator, containers, arrow images, list and title.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kingfisher.easyviewindicator.AnyViewIndicator;

import pl.com.ralmetra.centauros.R;

public final class FragmentPaymentsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; kept private so it is reached only through
   * that method.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView buttonAddGiftCard;

  @NonNull
  public final CardView buttonAddPaymentCard;

  @NonNull
  public final AnyViewIndicator circleIndicatorPaymentsCard;

  @NonNull
  public final AnyViewIndicator circleIndicatorPaymentsGiftCard;

  @NonNull
  public final LinearLayout containerGiftCard;

  @NonNull
  public final LinearLayout containerIndicatorGiftCard;

  @NonNull
  public final LinearLayout containerIndicatorPaymentCard;

  @NonNull
  public final LinearLayout containerPaymentsCard;

  @NonNull
  public final ImageView giftCardButtonLeft;

  @NonNull
  public final ImageView giftCardButtonRight;

  @NonNull
  public final ImageView paymentCardButtonLeft;

  @NonNull
  public final ImageView paymentCardButtonRight;

  @NonNull
  public final RecyclerView rvPaymentsCard;

  @NonNull
  public final RecyclerView rvPaymentsGiftCard;

  @NonNull
  public final TextView titleGiftCard;

  @NonNull
  public final TextView titlePaymentCard;

  /**
   * Private so each instance comes from bind, which has already found every argument; no null
   * checks are repeated here.
   */
  private FragmentPaymentsBinding(@NonNull FrameLayout rootView,
      @NonNull CardView buttonAddGiftCard, @NonNull CardView buttonAddPaymentCard,
      @NonNull AnyViewIndicator circleIndicatorPaymentsCard,
      @NonNull AnyViewIndicator circleIndicatorPaymentsGiftCard,
      @NonNull LinearLayout containerGiftCard, @NonNull LinearLayout containerIndicatorGiftCard,
      @NonNull LinearLayout containerIndicatorPaymentCard,
      @NonNull LinearLayout containerPaymentsCard, @NonNull ImageView giftCardButtonLeft,
      @NonNull ImageView giftCardButtonRight, @NonNull ImageView paymentCardButtonLeft,
      @NonNull ImageView paymentCardButtonRight, @NonNull RecyclerView rvPaymentsCard,
      @NonNull RecyclerView rvPaymentsGiftCard, @NonNull TextView titleGiftCard,
      @NonNull TextView titlePaymentCard) {
    this.rootView = rootView;
    this.buttonAddGiftCard = buttonAddGiftCard;
    this.buttonAddPaymentCard = buttonAddPaymentCard;
    this.circleIndicatorPaymentsCard = circleIndicatorPaymentsCard;
    this.circleIndicatorPaymentsGiftCard = circleIndicatorPaymentsGiftCard;
    this.containerGiftCard = containerGiftCard;
    this.containerIndicatorGiftCard = containerIndicatorGiftCard;
    this.containerIndicatorPaymentCard = containerIndicatorPaymentCard;
    this.containerPaymentsCard = containerPaymentsCard;
    this.giftCardButtonLeft = giftCardButtonLeft;
    this.giftCardButtonRight = giftCardButtonRight;
    this.paymentCardButtonLeft = paymentCardButtonLeft;
    this.paymentCardButtonRight = paymentCardButtonRight;
    this.rvPaymentsCard = rvPaymentsCard;
    this.rvPaymentsGiftCard = rvPaymentsGiftCard;
    this.titleGiftCard = titleGiftCard;
    this.titlePaymentCard = titlePaymentCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the XML root's layout_ attributes are not turned into layout params,
   * and the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, if given, only supplies layout params, and
    // attaching is done by the addView below instead.
    View root = inflater.inflate(R.layout.fragment_payments, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing id still throws after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, for example by a fragment, but it must be a FrameLayout:
   * the cast in the return throws ClassCastException only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentPaymentsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the id just searched; reaching the return inside means all sixteen views were found.
    missingId: {
      id = R.id.button_add_gift_card;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id; a view with the id but of another type throws
      // ClassCastException at this assignment instead of producing the missing-view error.
      CardView buttonAddGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddGiftCard == null) {
        break missingId;
      }

      id = R.id.button_add_payment_card;
      CardView buttonAddPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPaymentCard == null) {
        break missingId;
      }

      id = R.id.circle_indicator_payments_card;
      AnyViewIndicator circleIndicatorPaymentsCard = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicatorPaymentsCard == null) {
        break missingId;
      }

      id = R.id.circle_indicator_payments_gift_card;
      AnyViewIndicator circleIndicatorPaymentsGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicatorPaymentsGiftCard == null) {
        break missingId;
      }

      id = R.id.container_gift_card;
      LinearLayout containerGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (containerGiftCard == null) {
        break missingId;
      }

      id = R.id.container_indicator_gift_card;
      LinearLayout containerIndicatorGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (containerIndicatorGiftCard == null) {
        break missingId;
      }

      id = R.id.container_indicator_payment_card;
      LinearLayout containerIndicatorPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (containerIndicatorPaymentCard == null) {
        break missingId;
      }

      id = R.id.container_payments_card;
      LinearLayout containerPaymentsCard = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentsCard == null) {
        break missingId;
      }

      id = R.id.gift_card_button_left;
      ImageView giftCardButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (giftCardButtonLeft == null) {
        break missingId;
      }

      id = R.id.gift_card_button_right;
      ImageView giftCardButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (giftCardButtonRight == null) {
        break missingId;
      }

      id = R.id.payment_card_button_left;
      ImageView paymentCardButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardButtonLeft == null) {
        break missingId;
      }

      id = R.id.payment_card_button_right;
      ImageView paymentCardButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardButtonRight == null) {
        break missingId;
      }

      id = R.id.rv_payments_card;
      RecyclerView rvPaymentsCard = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentsCard == null) {
        break missingId;
      }

      id = R.id.rv_payments_gift_card;
      RecyclerView rvPaymentsGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentsGiftCard == null) {
        break missingId;
      }

      id = R.id.title_gift_card;
      TextView titleGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (titleGiftCard == null) {
        break missingId;
      }

      // Order decides which id is reported: if both title views are absent, title_gift_card fails
      // first and this lookup is never reached.
      id = R.id.title_payment_card;
      TextView titlePaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (titlePaymentCard == null) {
        break missingId;
      }

      // Arguments are matched by position, and several come in same-typed groups such as the two
      // CardViews or four ImageViews, so a swap would still compile but wire the wrong view to a
      // field.
      return new FragmentPaymentsBinding((FrameLayout) rootView, buttonAddGiftCard,
          buttonAddPaymentCard, circleIndicatorPaymentsCard, circleIndicatorPaymentsGiftCard,
          containerGiftCard, containerIndicatorGiftCard, containerIndicatorPaymentCard,
          containerPaymentsCard, giftCardButtonLeft, giftCardButtonRight, paymentCardButtonLeft,
          paymentCardButtonRight, rvPaymentsCard, rvPaymentsGiftCard, titleGiftCard,
          titlePaymentCard);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message below names the layout id, e.g. ending in id/title_payment_card when that was
    // the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
