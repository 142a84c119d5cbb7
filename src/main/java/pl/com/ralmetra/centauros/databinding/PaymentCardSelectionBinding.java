/*
 * Binds the payment_card_selection layout, which holds two text views and three image views. bind
 * checks the five ids in a fixed order, from card_brand to arrow, and the first absent one is
 * reported by name. Only a full set reaches the private constructor. The inflate overloads only
 * inflate the layout unattached, optionally add it to a parent, and delegate to bind.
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

import pl.com.ralmetra.centauros.R;

/**
 * Binding for payment_card_selection with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class PaymentCardSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardBrand;

  @NonNull
  public final ImageView infoCard;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ImageView logoCard;

  @NonNull
  public final ImageView arrow;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument is
   * non-null.
   */
  private PaymentCardSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardBrand,
      @NonNull ImageView infoCard,
      @NonNull TextView cardNumber,
      @NonNull ImageView logoCard,
      @NonNull ImageView arrow) {
    this.rootView = rootView;
    this.cardBrand = cardBrand;
    this.infoCard = infoCard;
    this.cardNumber = cardNumber;
    this.logoCard = logoCard;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCardSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_card_selection, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: with card_brand and info_card present but card_number absent, id is
      // R.id.card_number at the break and the exception names card_number; logo_card and arrow are
      // never searched.
      id = R.id.card_brand;
      TextView cardBrand = ViewBindings.findChildViewById(rootView, id);
      if (cardBrand == null) {
        break missingId;
      }

      id = R.id.info_card;
      ImageView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.logo_card;
      ImageView logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      return new PaymentCardSelectionBinding((LinearLayout) rootView, cardBrand, infoCard, cardNumber, logoCard, arrow);
    }
    // The message is built from the resource name, so it says which view is missing even though id
    // is an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
