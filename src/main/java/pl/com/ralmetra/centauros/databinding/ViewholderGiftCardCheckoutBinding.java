/*
 * Wraps the gift-card checkout row layout in an object that holds typed references to its child
 * views. Both inflate overloads build the view tree from R.layout.viewholder_gift_card_checkout
 * and hand it to bind. Callers can also call bind directly on a tree that was inflated elsewhere.
 * bind looks up eleven child views by ID and throws on the first one it cannot find. Once
 * construction succeeds, every field points into one tree, and getRoot returns the root of that
 * tree.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.checkout.views.RoundedLeftImageView;

public final class ViewholderGiftCardCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceCard;

  @NonNull
  public final View border;

  @NonNull
  public final TextView delete;

  @NonNull
  public final CardView giftCard;

  /**
   * bind assigns the untyped lookup result to this project view type. If the layout puts a
   * different class under image_card, that assignment throws ClassCastException.
   */
  @NonNull
  public final RoundedLeftImageView imageCard;

  @NonNull
  public final TextView numberCard;

  @NonNull
  public final ConstraintLayout remainingAmount;

  @NonNull
  public final TextView remainingAmountValue;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView titleCard;

  @NonNull
  public final TextView titleNumberCard;

  private ViewholderGiftCardCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceCard, @NonNull View border, @NonNull TextView delete,
      @NonNull CardView giftCard, @NonNull RoundedLeftImageView imageCard,
      @NonNull TextView numberCard, @NonNull ConstraintLayout remainingAmount,
      @NonNull TextView remainingAmountValue, @NonNull View shadow, @NonNull TextView titleCard,
      @NonNull TextView titleNumberCard) {
    this.rootView = rootView;
    this.balanceCard = balanceCard;
    this.border = border;
    this.delete = delete;
    this.giftCard = giftCard;
    this.imageCard = imageCard;
    this.numberCard = numberCard;
    this.remainingAmount = remainingAmount;
    this.remainingAmountValue = remainingAmountValue;
    this.shadow = shadow;
    this.titleCard = titleCard;
    this.titleNumberCard = titleNumberCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderGiftCardCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    // It suits callers that attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderGiftCardCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater returns the layout root rather than the parent. A
    // non-null parent still supplies the root's layout parameters, and attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.viewholder_gift_card_checkout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers that ask
    // to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderGiftCardCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    // Labeled block. A failed lookup breaks out to the throw below with id still holding the ID
    // that failed. When every lookup succeeds, the method returns from inside the block.
    missingId: {
      id = R.id.balance_card;
      TextView balanceCard = ViewBindings.findChildViewById(rootView, id);
      if (balanceCard == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.gift_card;
      CardView giftCard = ViewBindings.findChildViewById(rootView, id);
      if (giftCard == null) {
        break missingId;
      }

      id = R.id.image_card;
      RoundedLeftImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.number_card;
      TextView numberCard = ViewBindings.findChildViewById(rootView, id);
      if (numberCard == null) {
        break missingId;
      }

      id = R.id.remaining_amount;
      ConstraintLayout remainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (remainingAmount == null) {
        break missingId;
      }

      id = R.id.remaining_amount_value;
      TextView remainingAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (remainingAmountValue == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.title_card;
      TextView titleCard = ViewBindings.findChildViewById(rootView, id);
      if (titleCard == null) {
        break missingId;
      }

      id = R.id.title_number_card;
      TextView titleNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (titleNumberCard == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewholderGiftCardCheckoutBinding((LinearLayout) rootView, balanceCard, border,
          delete, giftCard, imageCard, numberCard, remainingAmount, remainingAmountValue, shadow,
          titleCard, titleNumberCard);
    }
    // Reached only through a break. Lookups run in field order, so when several views are missing
    // the message names the first one. For example, if border and shadow are both absent, id is
    // R.id.border when the block exits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
