/*
 * Binds an inflated viewholder_payment_card_profile_rgo tree, whose root is a MaterialCardView, to
 * its card parts: the brand image, the expiry and number texts with their titles, the inner
 * ConstraintLayout, a more image and a VectorDrawableTextView selector. inflate leads into bind,
 * which checks seven ids in order and throws on the first one missing. materialCard is the root
 * itself and is taken by cast, not by lookup, so materialCard and getRoot() return one object.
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

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

public final class ViewholderPaymentCardProfileRgoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView cardBrandImage;

  @NonNull
  public final TextView cardExpiryDate;

  @NonNull
  public final TextView cardExpiryDateTitle;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardNumberTitle;

  @NonNull
  public final MaterialCardView materialCard;

  @NonNull
  public final ImageView more;

  /**
   * Typed as the app's own view class, so the view under the selector id must be of that class or
   * a subclass.
   */
  @NonNull
  public final VectorDrawableTextView selector;

  private ViewholderPaymentCardProfileRgoBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView cardBrandImage, @NonNull TextView cardExpiryDate,
      @NonNull TextView cardExpiryDateTitle, @NonNull ConstraintLayout cardLayout,
      @NonNull TextView cardNumber, @NonNull TextView cardNumberTitle,
      @NonNull MaterialCardView materialCard, @NonNull ImageView more,
      @NonNull VectorDrawableTextView selector) {
    this.rootView = rootView;
    this.cardBrandImage = cardBrandImage;
    this.cardExpiryDate = cardExpiryDate;
    this.cardExpiryDateTitle = cardExpiryDateTitle;
    this.cardLayout = cardLayout;
    this.cardNumber = cardNumber;
    this.cardNumberTitle = cardNumberTitle;
    this.materialCard = materialCard;
    this.more = more;
    this.selector = selector;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentCardProfileRgoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root has no layout params from a parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentCardProfileRgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, when given, only shapes the layout params, and
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.viewholder_payment_card_profile_rgo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentCardProfileRgoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Seven lookups plus one cast run in declaration order, so the reported id is always the
    // earliest missing one in that order.
    missingId: {
      id = R.id.card_brand_image;
      ImageView cardBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBrandImage == null) {
        break missingId;
      }

      id = R.id.card_expiry_date;
      TextView cardExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiryDate == null) {
        break missingId;
      }

      id = R.id.card_expiry_date_title;
      TextView cardExpiryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiryDateTitle == null) {
        break missingId;
      }

      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_number_title;
      TextView cardNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTitle == null) {
        break missingId;
      }

      // Comes from the root, not a lookup, so it cannot cause the missing-view exception; a root
      // that is not a MaterialCardView throws ClassCastException here, before more and selector
      // are checked.
      MaterialCardView materialCard = (MaterialCardView) rootView;

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.selector;
      VectorDrawableTextView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and as materialCard.
      return new ViewholderPaymentCardProfileRgoBinding((MaterialCardView) rootView, cardBrandImage,
          cardExpiryDate, cardExpiryDateTitle, cardLayout, cardNumber, cardNumberTitle,
          materialCard, more, selector);
    }
    // For example, with only more absent, id equals R.id.more here, and that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
