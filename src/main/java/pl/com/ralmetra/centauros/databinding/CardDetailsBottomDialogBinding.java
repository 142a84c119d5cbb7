/*
 * Binds the card details bottom dialog, holding its ConstraintLayout root and ten child views.
 * These are the addToGoogleWalletButton MaterialButton, a barcode ImageView, number and scan
 * labels, a CardBannerCarouselView, a close icon, a RalmetraProgressBar loader, a text under the
 * number, and two plain Views for separator and top line. The two inflate methods build the view
 * tree and delegate to bind. bind resolves every id in fixed order and throws for the first one
 * missing, so a returned binding has all fields set.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.crmCard.CardBannerCarouselView;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class CardDetailsBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addToGoogleWalletButton;

  @NonNull
  public final ImageView cardBarcodeImage;

  @NonNull
  public final TextView cardNumberLabel;

  /**
   * An app-defined view type. The lookup's result is cast to it when assigned, so a different
   * widget with id carousel_view throws ClassCastException rather than being reported missing.
   */
  @NonNull
  public final CardBannerCarouselView carouselView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RalmetraProgressBar loader;

  @NonNull
  public final TextView scanCardLabel;

  /**
   * separator and topLine are typed View, so any widget with those ids satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textUnderNumber;

  @NonNull
  public final View topLine;

  private CardDetailsBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addToGoogleWalletButton, @NonNull ImageView cardBarcodeImage,
      @NonNull TextView cardNumberLabel, @NonNull CardBannerCarouselView carouselView,
      @NonNull AppCompatImageView close, @NonNull RalmetraProgressBar loader,
      @NonNull TextView scanCardLabel, @NonNull View separator, @NonNull TextView textUnderNumber,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.addToGoogleWalletButton = addToGoogleWalletButton;
    this.cardBarcodeImage = cardBarcodeImage;
    this.cardNumberLabel = cardNumberLabel;
    this.carouselView = carouselView;
    this.close = close;
    this.loader = loader;
    this.scanCardLabel = scanCardLabel;
    this.separator = separator;
    this.textUnderNumber = textUnderNumber;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailsBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that add getRoot() to a container themselves; the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailsBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to this layout's root, which bind casts to
    // ConstraintLayout; with true, the inflater would hand back parent instead.
    View root = inflater.inflate(R.layout.card_details_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailsBottomDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when it is missing it is the one reported, even if later ids are also
      // absent.
      id = R.id.addToGoogleWalletButton;
      MaterialButton addToGoogleWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (addToGoogleWalletButton == null) {
        break missingId;
      }

      id = R.id.card_barcode_image;
      ImageView cardBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBarcodeImage == null) {
        break missingId;
      }

      id = R.id.card_number_label;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.carousel_view;
      CardBannerCarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loader;
      RalmetraProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.scan_card_label;
      TextView scanCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (scanCardLabel == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_under_number;
      TextView textUnderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textUnderNumber == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null, which matches the @NonNull fields;
      // the cast fixes the root type to ConstraintLayout.
      return new CardDetailsBottomDialogBinding((ConstraintLayout) rootView,
          addToGoogleWalletButton, cardBarcodeImage, cardNumberLabel, carouselView, close, loader,
          scanCardLabel, separator, textUnderNumber, topLine);
    }
    // For example, if the layout lacks top_line, nine checks pass and the tenth breaks out with id
    // set to R.id.top_line. The thrown message then ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
