/*
 * Binds an inflated viewholder_payment_card_profile tree to six typed children: an arrow image, a
 * logo image, and text views for the card info, title, number and number title, under a
 * ConstraintLayout root. inflate feeds bind, which checks arrow, info_card, logo_card,
 * number_card, title_card and title_number_card in that order. The first one missing ends the
 * search with a NullPointerException naming it, and an instance is built only when all six are
 * present.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderPaymentCardProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView infoCard;

  @NonNull
  public final ImageView logoCard;

  @NonNull
  public final TextView numberCard;

  @NonNull
  public final TextView titleCard;

  @NonNull
  public final TextView titleNumberCard;

  private ViewholderPaymentCardProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView infoCard, @NonNull ImageView logoCard,
      @NonNull TextView numberCard, @NonNull TextView titleCard,
      @NonNull TextView titleNumberCard) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.infoCard = infoCard;
    this.logoCard = logoCard;
    this.numberCard = numberCard;
    this.titleCard = titleCard;
    this.titleNumberCard = titleNumberCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentCardProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentCardProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the flag only guards the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_payment_card_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentCardProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With six lookups the first failure wins: if logo_card and title_card are both absent, only
    // logo_card is reported, since the break comes before title_card is searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.info_card;
      TextView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.logo_card;
      ImageView logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      // Same id name as the number view in other payment card layouts, but the lookup is scoped to
      // this rootView, so it finds this layout's view only.
      id = R.id.number_card;
      TextView numberCard = ViewBindings.findChildViewById(rootView, id);
      if (numberCard == null) {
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

      // The root must really be a ConstraintLayout; the cast throws ClassCastException otherwise,
      // after all six lookups have passed.
      return new ViewholderPaymentCardProfileBinding((ConstraintLayout) rootView, arrow, infoCard,
          logoCard, numberCard, titleCard, titleNumberCard);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "pl.com.ralmetra.centauros:id/arrow" when arrow is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
