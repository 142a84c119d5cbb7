/*
 * Binds an inflated viewholder_payment_card_v6 tree, whose root is a CardView, to eight typed
 * children: brand and delete images, a card_disabled view, expiry and number texts with their
 * titles, and the inner ConstraintLayout. Both inflate overloads hand the new root to bind. bind
 * checks the ids in declaration order and builds an instance only when all eight exist. The first
 * missing one ends the search with a NullPointerException carrying its resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderPaymentCardV6Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cardBrandImage;

  /**
   * An ImageView here, where the ralmetra-go card layout uses a TextView under the same
   * card_delete id; the two bindings are not interchangeable.
   */
  @NonNull
  public final ImageView cardDelete;

  /**
   * Plain View type, so only the id is required, not a particular widget class.
   */
  @NonNull
  public final View cardDisabled;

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

  /**
   * Fields are final and assigned once, here, from views bind has already found.
   */
  private ViewholderPaymentCardV6Binding(@NonNull CardView rootView,
      @NonNull ImageView cardBrandImage, @NonNull ImageView cardDelete, @NonNull View cardDisabled,
      @NonNull TextView cardExpiryDate, @NonNull TextView cardExpiryDateTitle,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView cardNumber,
      @NonNull TextView cardNumberTitle) {
    this.rootView = rootView;
    this.cardBrandImage = cardBrandImage;
    this.cardDelete = cardDelete;
    this.cardDisabled = cardDisabled;
    this.cardExpiryDate = cardExpiryDate;
    this.cardExpiryDateTitle = cardExpiryDateTitle;
    this.cardLayout = cardLayout;
    this.cardNumber = cardNumber;
    this.cardNumberTitle = cardNumberTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentCardV6Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so its layout_ attributes are not
    // applied until it gets params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentCardV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below; passing it false to the inflater keeps adding to
    // the parent under this method's control.
    View root = inflater.inflate(R.layout.viewholder_payment_card_v6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentCardV6Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The id variable is reassigned before each lookup so it always holds the one being tried;
    // after a break it holds the failed one.
    missingId: {
      id = R.id.card_brand_image;
      ImageView cardBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBrandImage == null) {
        break missingId;
      }

      id = R.id.card_delete;
      ImageView cardDelete = ViewBindings.findChildViewById(rootView, id);
      if (cardDelete == null) {
        break missingId;
      }

      id = R.id.card_disabled;
      View cardDisabled = ViewBindings.findChildViewById(rootView, id);
      if (cardDisabled == null) {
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

      // If card_layout is missing, card_number and card_number_title are never searched, even if
      // they are missing too.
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

      // The cast runs after all eight lookups, so a non-CardView root with every child present
      // throws ClassCastException, not the missing-view exception.
      return new ViewholderPaymentCardV6Binding((CardView) rootView, cardBrandImage, cardDelete,
          cardDisabled, cardExpiryDate, cardExpiryDateTitle, cardLayout, cardNumber,
          cardNumberTitle);
    }
    // The message uses the full resource name, e.g. "pl.com.ralmetra.centauros:id/card_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
