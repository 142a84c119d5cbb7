/*
 * Wraps the inflated view_holder_profile_payment_card layout in an immutable holder of typed
 * references to eight of its views. inflate(inflater) delegates with no parent, and both paths end
 * in bind. bind looks up card_number through text_view_info_card in that order and only then calls
 * the private constructor. The first failed lookup ends in a NullPointerException naming that id,
 * and instances never change after construction.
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
 * Binding for view_holder_profile_payment_card with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ViewHolderProfilePaymentCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind is what guarantees it really is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView date;

  /**
   * Declared as plain View, so only View methods such as click listeners or visibility are
   * reachable without a cast.
   */
  @NonNull
  public final View delete;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout infoCard;

  @NonNull
  public final MaterialCardView mainView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView textViewInfoCard;

  private ViewHolderProfilePaymentCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardNumber, @NonNull TextView date, @NonNull View delete,
      @NonNull ImageView icon, @NonNull LinearLayout infoCard, @NonNull MaterialCardView mainView,
      @NonNull TextView name, @NonNull TextView textViewInfoCard) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.date = date;
    this.delete = delete;
    this.icon = icon;
    this.infoCard = infoCard;
    this.mainView = mainView;
    this.name = name;
    this.textViewInfoCard = textViewInfoCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProfilePaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProfilePaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_profile_payment_card, parent, false);
    // addView happens before bind, so a missing view throws after the root is already inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProfilePaymentCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With icon and name both absent, id still holds R.id.icon when the block is left, so icon is
    // the one reported.
    missingId: {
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

      id = R.id.delete;
      View delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text_view_info_card;
      TextView textViewInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoCard == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with a ClassCastException
      // instead of the missing-view message.
      return new ViewHolderProfilePaymentCardBinding((LinearLayout) rootView,
          cardNumber, date, delete, icon, infoCard, mainView, name, textViewInfoCard);
    }
    // Turns the numeric id into its full resource name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
