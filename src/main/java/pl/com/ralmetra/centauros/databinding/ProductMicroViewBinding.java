/*
 * Binds the micro product view: a MaterialCardView root holding a name, a description and an
 * image. bind casts the root first and then looks up the three children in a fixed order. It
 * either returns a binding in which rootView and mainCard are the same card, or throws a
 * NullPointerException naming the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ProductMicroViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same instance as getRoot, because bind passes the root card for both constructor parameters.
   */
  @NonNull
  public final MaterialCardView mainCard;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  private ProductMicroViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView mainCard, @NonNull TextView productDescription,
      @NonNull ImageView productImage, @NonNull TextView productName) {
    this.rootView = rootView;
    this.mainCard = mainCard;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductMicroViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductMicroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does it afterwards so bind gets the card root.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.product_micro_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductMicroViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root that is not a MaterialCardView fails with
      // ClassCastException even when child views are also missing.
      MaterialCardView mainCard = (MaterialCardView) rootView;

      // Lookups run as description, image, name; only the first gap is reported, so if both
      // product_image and product_name are absent the message names product_image.
      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      return new ProductMicroViewBinding(mainCard, mainCard, productDescription, productImage,
          productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
