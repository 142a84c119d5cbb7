/*
 * Binds the item_verification_age_barcode layout, whose root is a ConstraintLayout, to four typed
 * child views. Both inflate methods end in bind, which can also take an existing root. bind checks
 * the children in the order cardBackground, cardBarcodeImage, cardNumberLabel, txt_scan_card and
 * builds the binding only when every one is found, otherwise throwing a NullPointerException
 * naming the first missing id.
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

public final class ItemVerificationAgeBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View cardBackground;

  @NonNull
  public final ImageView cardBarcodeImage;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final TextView txtScanCard;

  private ItemVerificationAgeBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardBackground, @NonNull ImageView cardBarcodeImage,
      @NonNull TextView cardNumberLabel, @NonNull TextView txtScanCard) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.cardBarcodeImage = cardBarcodeImage;
    this.cardNumberLabel = cardNumberLabel;
    this.txtScanCard = txtScanCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerificationAgeBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root separately, so bind always gets the layout root;
   * a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemVerificationAgeBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_verification_age_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerificationAgeBarcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so that breaking out leaves it naming the view not found.
    missingId: {
      id = R.id.cardBackground;
      View cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.cardBarcodeImage;
      ImageView cardBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBarcodeImage == null) {
        break missingId;
      }

      id = R.id.cardNumberLabel;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.txt_scan_card;
      TextView txtScanCard = ViewBindings.findChildViewById(rootView, id);
      if (txtScanCard == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a non-ConstraintLayout root fails with
      // ClassCastException only when every child is present.
      return new ItemVerificationAgeBarcodeBinding((ConstraintLayout) rootView, cardBackground,
          cardBarcodeImage, cardNumberLabel, txtScanCard);
    }
    // Example: if cardNumberLabel is absent, the message ends with its resource name, such as the
    // package followed by ":id/cardNumberLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
