/*
 * Binds an inflated viewholder_payment_card_ralmetra_go tree to its card parts: the brand image, a
 * delete text, a card_disabled view and the card number. inflate always ends in bind. bind looks
 * up the four child ids in order and throws on the first one it cannot find, then takes
 * mainContainer from the root by cast. A root of another type fails at that cast with
 * ClassCastException.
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
 * Holds five views of viewholder_payment_card_ralmetra_go. The root LinearLayout is also exposed
 * as mainContainer.
 */
public final class ViewholderPaymentCardRalmetraGoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBrandImage;

  @NonNull
  public final TextView cardDelete;

  /**
   * Declared as plain View, so any widget class under card_disabled passes the lookup.
   */
  @NonNull
  public final View cardDisabled;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final LinearLayout mainContainer;

  private ViewholderPaymentCardRalmetraGoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardBrandImage, @NonNull TextView cardDelete, @NonNull View cardDisabled,
      @NonNull TextView cardNumber, @NonNull LinearLayout mainContainer) {
    this.rootView = rootView;
    this.cardBrandImage = cardBrandImage;
    this.cardDelete = cardDelete;
    this.cardDisabled = cardDisabled;
    this.cardNumber = cardNumber;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentCardRalmetraGoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without parent layout params; adding it somewhere is up to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentCardRalmetraGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a given parent only supplies layout params, and addView
    // below runs only on request, with parent then required to be non-null.
    View root = inflater.inflate(R.layout.viewholder_payment_card_ralmetra_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentCardRalmetraGoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Unlike the v6 card, card_delete here is found as a TextView; the class of the view under
    // that id must match, or assigning it fails.
    missingId: {
      id = R.id.card_brand_image;
      ImageView cardBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBrandImage == null) {
        break missingId;
      }

      id = R.id.card_delete;
      TextView cardDelete = ViewBindings.findChildViewById(rootView, id);
      if (cardDelete == null) {
        break missingId;
      }

      id = R.id.card_disabled;
      View cardDisabled = ViewBindings.findChildViewById(rootView, id);
      if (cardDisabled == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      // All four lookups have passed by now, so the only failure left is the cast, which throws
      // ClassCastException, not the missing-view NullPointerException.
      LinearLayout mainContainer = (LinearLayout) rootView;

      return new ViewholderPaymentCardRalmetraGoBinding((LinearLayout) rootView, cardBrandImage,
          cardDelete, cardDisabled, cardNumber, mainContainer);
    }
    // Reached only by a break, with id naming the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
