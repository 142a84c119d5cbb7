/*
 * Binds the mini product view, a MaterialCardView root with name, variant, description, image and
 * five price-related text views. Both inflate overloads feed bind, which casts the root and then
 * finds the nine child views in a fixed order. A missing view ends bind with a
 * NullPointerException naming its id. Otherwise the binding holds the root card as both rootView
 * and mainCard.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ProductMiniViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView mainCard;

  /**
   * The price views are declared as AppCompatTextView, unlike the plain TextView fields. The views
   * with these ids must be AppCompatTextView instances or subclasses, or the assignment in bind
   * fails with ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final AppCompatTextView priceComponentNewCrm;

  @NonNull
  public final AppCompatTextView priceComponentNewPricePerMl;

  @NonNull
  public final AppCompatTextView priceComponentOldPrice;

  @NonNull
  public final AppCompatTextView priceComponentOmnibusPrice;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final TextView productVariant;

  /**
   * Stores each argument unchanged without checking it; being private, it is reached only through
   * bind, which has already rejected nulls.
   */
  private ProductMiniViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView mainCard, @NonNull AppCompatTextView priceComponentNewCrm,
      @NonNull AppCompatTextView priceComponentNewPricePerMl,
      @NonNull AppCompatTextView priceComponentOldPrice,
      @NonNull AppCompatTextView priceComponentOmnibusPrice,
      @NonNull TextView productDescription, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull AppCompatTextView productPrice,
      @NonNull TextView productVariant) {
    this.rootView = rootView;
    this.mainCard = mainCard;
    this.priceComponentNewCrm = priceComponentNewCrm;
    this.priceComponentNewPricePerMl = priceComponentNewPricePerMl;
    this.priceComponentOldPrice = priceComponentOldPrice;
    this.priceComponentOmnibusPrice = priceComponentOmnibusPrice;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productVariant = productVariant;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductMiniViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the root element are not applied and nothing is
    // attached; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductMiniViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than the inflater keeps the card root as the view handed to
    // bind. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.product_mini_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductMiniViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // before a missing child could be reported.
      MaterialCardView mainCard = (MaterialCardView) rootView;

      // Order decides which error appears: if both price_component_old_price and product_variant
      // are missing, only price_component_old_price is named.
      id = R.id.price_component_new_crm;
      AppCompatTextView priceComponentNewCrm = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentNewCrm == null) {
        break missingId;
      }

      id = R.id.price_component_new_price_per_ml;
      AppCompatTextView priceComponentNewPricePerMl = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentNewPricePerMl == null) {
        break missingId;
      }

      id = R.id.price_component_old_price;
      AppCompatTextView priceComponentOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentOldPrice == null) {
        break missingId;
      }

      id = R.id.price_component_omnibus_price;
      AppCompatTextView priceComponentOmnibusPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentOmnibusPrice == null) {
        break missingId;
      }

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

      id = R.id.product_price;
      AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_variant;
      TextView productVariant = ViewBindings.findChildViewById(rootView, id);
      if (productVariant == null) {
        break missingId;
      }

      // The root card is passed twice, so mainCard and getRoot refer to one view.
      return new ProductMiniViewBinding(mainCard, mainCard, priceComponentNewCrm,
          priceComponentNewPricePerMl, priceComponentOldPrice, priceComponentOmnibusPrice,
          productDescription, productImage, productName, productPrice, productVariant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is undone on failure; if inflate had attached the card, it stays in the parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
