/*
 * Wraps the inflated view_holder_profile_payment_gift_card layout in an immutable holder of typed
 * references to eight of its views, among them balance, imageCard and the MaterialCardView
 * mainView. Both inflate overloads end in bind. bind checks each id in order from balance to
 * text_view_info_card and constructs the holder only when all are found. The first gap raises a
 * NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for view_holder_profile_payment_gift_card with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ViewHolderProfilePaymentGiftCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout instead of ViewBinding's
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final LinearLayout infoCard;

  @NonNull
  public final MaterialCardView mainView;

  /**
   * Typed as plain View, so code that needs more than View methods must cast it.
   */
  @NonNull
  public final View more;

  @NonNull
  public final TextView textViewInfoCard;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ViewHolderProfilePaymentGiftCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balance, @NonNull TextView cardNumber, @NonNull TextView date,
      @NonNull ImageView imageCard, @NonNull LinearLayout infoCard,
      @NonNull MaterialCardView mainView, @NonNull View more, @NonNull TextView textViewInfoCard) {
    this.rootView = rootView;
    this.balance = balance;
    this.cardNumber = cardNumber;
    this.date = date;
    this.imageCard = imageCard;
    this.infoCard = infoCard;
    this.mainView = mainView;
    this.more = more;
    this.textViewInfoCard = textViewInfoCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProfilePaymentGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from its XML layout_ attributes; the
    // three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProfilePaymentGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_profile_payment_gift_card, parent, false);
    // Attaching happens before bind, so a missing view throws with the root already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProfilePaymentGiftCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With date and more both missing, the block is left while id is R.id.date, so only date is
    // named.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image_card;
      ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.info_card;
      LinearLayout infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.main_view;
      MaterialCardView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.more;
      View more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.text_view_info_card;
      TextView textViewInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoCard == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other type fails here with a
      // ClassCastException.
      return new ViewHolderProfilePaymentGiftCardBinding((LinearLayout) rootView,
          balance, cardNumber, date, imageCard, infoCard, mainView, more, textViewInfoCard);
    }
    // getResourceName gives the full package:type/entry name of the id recorded at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
