/*
 * Binds the views of the viewholder_payments_checkout layout to typed, final fields, so callers
 * can reach them without looking them up. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up all 24 child ids in a fixed order before calling the private
 * constructor, which only stores the references. A binding is therefore either complete, with
 * every field non-null, or never built: the first id that finds no view stops bind with a
 * NullPointerException that names that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox;

public final class ViewholderPaymentsCheckoutBinding implements ViewBinding {
  /**
   * The layout's root, private and reachable only through getRoot. bind casts it to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child that bind found under the matching layout id. The fields are
   * final, so a binding keeps the same views for its whole life. Pointing at a different view tree
   * needs a new call to bind.
   */
  @NonNull
  public final LinearLayout containerBorder;

  @NonNull
  public final LinearLayout containerDisable;

  @NonNull
  public final LinearLayout containerGiftCard;

  @NonNull
  public final LinearLayout containerList;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final LinearLayout errorGiftCard;

  @NonNull
  public final LinearLayout errorGiftCardAdditionalPayment;

  @NonNull
  public final TextView errorGiftCardAdditionalPaymentText;

  @NonNull
  public final TextView errorGiftCardText;

  /**
   * One of two separate RecyclerViews in this layout, found under the id giftCardRecyclerView. The
   * other, recyclerView, is resolved under its own id and stored in its own field.
   */
  @NonNull
  public final RecyclerView giftCardRecyclerView;

  @NonNull
  public final TextView giftCardTitleInfoSelectSecondPayment;

  @NonNull
  public final LinearLayout infoMoreCard;

  @NonNull
  public final TextView infoSelectSecondPayment;

  @NonNull
  public final LinearLayout infoSelectedGiftCard;

  @NonNull
  public final ImageView paymentCheck;

  @NonNull
  public final LinearLayout paymentUncheck;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RalmetraCheckBox selectGiftCardCheckBox;

  /**
   * Typed as a plain View, so any widget declared under shadow_down passes the lookup.
   */
  @NonNull
  public final View shadowDown;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView stepNumberHide;

  @NonNull
  public final TextView sumPaymentCardsValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toPaymentValue;

  /**
   * Only stores the references. It is private, so instances come only from bind, which has already
   * checked every argument for null.
   */
  private ViewholderPaymentsCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerBorder, @NonNull LinearLayout containerDisable,
      @NonNull LinearLayout containerGiftCard, @NonNull LinearLayout containerList,
      @NonNull LinearLayout error, @NonNull LinearLayout errorGiftCard,
      @NonNull LinearLayout errorGiftCardAdditionalPayment,
      @NonNull TextView errorGiftCardAdditionalPaymentText, @NonNull TextView errorGiftCardText,
      @NonNull RecyclerView giftCardRecyclerView,
      @NonNull TextView giftCardTitleInfoSelectSecondPayment, @NonNull LinearLayout infoMoreCard,
      @NonNull TextView infoSelectSecondPayment, @NonNull LinearLayout infoSelectedGiftCard,
      @NonNull ImageView paymentCheck, @NonNull LinearLayout paymentUncheck,
      @NonNull RecyclerView recyclerView, @NonNull RalmetraCheckBox selectGiftCardCheckBox,
      @NonNull View shadowDown, @NonNull TextView stepNumber, @NonNull TextView stepNumberHide,
      @NonNull TextView sumPaymentCardsValue, @NonNull TextView title,
      @NonNull TextView toPaymentValue) {
    this.rootView = rootView;
    this.containerBorder = containerBorder;
    this.containerDisable = containerDisable;
    this.containerGiftCard = containerGiftCard;
    this.containerList = containerList;
    this.error = error;
    this.errorGiftCard = errorGiftCard;
    this.errorGiftCardAdditionalPayment = errorGiftCardAdditionalPayment;
    this.errorGiftCardAdditionalPaymentText = errorGiftCardAdditionalPaymentText;
    this.errorGiftCardText = errorGiftCardText;
    this.giftCardRecyclerView = giftCardRecyclerView;
    this.giftCardTitleInfoSelectSecondPayment = giftCardTitleInfoSelectSecondPayment;
    this.infoMoreCard = infoMoreCard;
    this.infoSelectSecondPayment = infoSelectSecondPayment;
    this.infoSelectedGiftCard = infoSelectedGiftCard;
    this.paymentCheck = paymentCheck;
    this.paymentUncheck = paymentUncheck;
    this.recyclerView = recyclerView;
    this.selectGiftCardCheckBox = selectGiftCardCheckBox;
    this.shadowDown = shadowDown;
    this.stepNumber = stepNumber;
    this.stepNumberHide = stepNumberHide;
    this.sumPaymentCardsValue = sumPaymentCardsValue;
    this.title = title;
    this.toPaymentValue = toPaymentValue;
  }

  /**
   * Returns the root as its concrete LinearLayout type, which is narrower than the View declared
   * by the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's layout_ attributes
   * have no parent LayoutParams to resolve into.
   */
  @NonNull
  public static ViewholderPaymentsCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentsCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the parent here only supplies
    // LayoutParams. The returned View is then the layout root itself rather than the parent, and
    // the root is added by hand below.
    View root = inflater.inflate(R.layout.viewholder_payments_checkout, parent, false);
    // With attachToParent true and a null parent, this addView call throws a NullPointerException,
    // so that pairing needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if an id is missing the exception is thrown
    // while the root already sits in parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root, including one inflated elsewhere. Ids are checked in a
   * fixed order, so the exception names the first one missing in that order. For example, if
   * container_border resolves but container_disable does not, the message names container_disable
   * and no later id is checked.
   */
  @NonNull
  public static ViewholderPaymentsCheckoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // id is reassigned just before each lookup. After a break it therefore still holds the id that
    // failed, and the code after the block can name it.
    missingId: {
      id = R.id.container_border;
      LinearLayout containerBorder = ViewBindings.findChildViewById(rootView, id);
      if (containerBorder == null) {
        break missingId;
      }

      id = R.id.container_disable;
      LinearLayout containerDisable = ViewBindings.findChildViewById(rootView, id);
      if (containerDisable == null) {
        break missingId;
      }

      id = R.id.container_gift_card;
      LinearLayout containerGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (containerGiftCard == null) {
        break missingId;
      }

      id = R.id.container_list;
      LinearLayout containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_gift_card;
      LinearLayout errorGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (errorGiftCard == null) {
        break missingId;
      }

      id = R.id.error_gift_card_additional_payment;
      LinearLayout errorGiftCardAdditionalPayment = ViewBindings.findChildViewById(rootView, id);
      if (errorGiftCardAdditionalPayment == null) {
        break missingId;
      }

      id = R.id.error_gift_card_additional_payment_text;
      TextView errorGiftCardAdditionalPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (errorGiftCardAdditionalPaymentText == null) {
        break missingId;
      }

      id = R.id.error_gift_card_text;
      TextView errorGiftCardText = ViewBindings.findChildViewById(rootView, id);
      if (errorGiftCardText == null) {
        break missingId;
      }

      id = R.id.giftCardRecyclerView;
      RecyclerView giftCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.gift_card_title_info_select_second_payment;
      TextView giftCardTitleInfoSelectSecondPayment = ViewBindings.findChildViewById(rootView, id);
      if (giftCardTitleInfoSelectSecondPayment == null) {
        break missingId;
      }

      id = R.id.info_more_card;
      LinearLayout infoMoreCard = ViewBindings.findChildViewById(rootView, id);
      if (infoMoreCard == null) {
        break missingId;
      }

      id = R.id.info_select_second_payment;
      TextView infoSelectSecondPayment = ViewBindings.findChildViewById(rootView, id);
      if (infoSelectSecondPayment == null) {
        break missingId;
      }

      id = R.id.info_selected_gift_card;
      LinearLayout infoSelectedGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (infoSelectedGiftCard == null) {
        break missingId;
      }

      id = R.id.payment_check;
      ImageView paymentCheck = ViewBindings.findChildViewById(rootView, id);
      if (paymentCheck == null) {
        break missingId;
      }

      id = R.id.payment_uncheck;
      LinearLayout paymentUncheck = ViewBindings.findChildViewById(rootView, id);
      if (paymentUncheck == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_gift_card_check_box;
      // This id must resolve to a RalmetraCheckBox. A plain CheckBox under it fails the assignment
      // rather than reporting a missing id.
      RalmetraCheckBox selectGiftCardCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectGiftCardCheckBox == null) {
        break missingId;
      }

      id = R.id.shadow_down;
      View shadowDown = ViewBindings.findChildViewById(rootView, id);
      if (shadowDown == null) {
        break missingId;
      }

      id = R.id.step_number;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.step_number_hide;
      TextView stepNumberHide = ViewBindings.findChildViewById(rootView, id);
      if (stepNumberHide == null) {
        break missingId;
      }

      id = R.id.sum_payment_cards_value;
      TextView sumPaymentCardsValue = ViewBindings.findChildViewById(rootView, id);
      if (sumPaymentCardsValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_payment_value;
      TextView toPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (toPaymentValue == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed. The root is cast only here, so a root that is
      // not a LinearLayout fails with a ClassCastException, not the missing-view message.
      return new ViewholderPaymentsCheckoutBinding((LinearLayout) rootView, containerBorder,
          containerDisable, containerGiftCard, containerList, error, errorGiftCard,
          errorGiftCardAdditionalPayment, errorGiftCardAdditionalPaymentText,
          errorGiftCardText, giftCardRecyclerView, giftCardTitleInfoSelectSecondPayment,
          infoMoreCard, infoSelectSecondPayment, infoSelectedGiftCard, paymentCheck,
          paymentUncheck, recyclerView, selectGiftCardCheckBox, shadowDown, stepNumber,
          stepNumberHide, sumPaymentCardsValue, title, toPaymentValue);
    }
    // getResourceName returns the full package:type/entry form of the id, for instance one ending
    // in id/container_disable. The message therefore names the layout's view id instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers can tell a missing view from
    // other null errors only by the message, not by the exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
