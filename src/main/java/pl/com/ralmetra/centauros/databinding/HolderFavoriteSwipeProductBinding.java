/*
 * Binds the holder_favorite_swipe_product layout to typed final fields: a card layout, a photo
 * container with the product image, name, sub-name, unit and an available-from text, a
 * PriceComponentNew price view, and left and right overlay frames. Both inflate methods end in
 * bind, and a caller holding an inflated view can call bind directly. bind looks up all ten
 * required children in a fixed order and returns a binding only when every one is found. When any
 * is absent it throws a NullPointerException naming the first missing id, so callers may use every
 * field without null checks.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.PriceComponentNew;

public final class HolderFavoriteSwipeProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableFrom;

  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final ConstraintLayout photoContainer;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final PriceComponentNew productPriceComponent;

  @NonNull
  public final TextView productSubName;

  @NonNull
  public final TextView productUnit;

  @NonNull
  public final FrameLayout rightOverlay;

  /**
   * Several parameters share the TextView or FrameLayout type, so the argument order must match
   * the declaration; swapping, say, leftOverlay and rightOverlay would compile but bind the wrong
   * frames.
   */
  private HolderFavoriteSwipeProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableFrom, @NonNull MaterialCardView cardLayout,
      @NonNull FrameLayout leftOverlay, @NonNull ConstraintLayout photoContainer,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull PriceComponentNew productPriceComponent, @NonNull TextView productSubName,
      @NonNull TextView productUnit, @NonNull FrameLayout rightOverlay) {
    this.rootView = rootView;
    this.availableFrom = availableFrom;
    this.cardLayout = cardLayout;
    this.leftOverlay = leftOverlay;
    this.photoContainer = photoContainer;
    this.productImage = productImage;
    this.productName = productName;
    this.productPriceComponent = productPriceComponent;
    this.productSubName = productSubName;
    this.productUnit = productUnit;
    this.rightOverlay = rightOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFavoriteSwipeProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not applied and the caller must add the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderFavoriteSwipeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so the parent only lends layout parameters; adding
    // the view happens in the next step.
    View root = inflater.inflate(R.layout.holder_favorite_swipe_product, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFavoriteSwipeProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order sets the reported id. For example, if product_unit and right_overlay are both
      // missing, the break occurs at product_unit and the message names it.
      id = R.id.available_from;
      TextView availableFrom = ViewBindings.findChildViewById(rootView, id);
      if (availableFrom == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      MaterialCardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // Both overlays are required views; a layout without either one makes bind throw.
      id = R.id.left_overlay;
      FrameLayout leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.photo_container;
      ConstraintLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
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

      id = R.id.product_price_component;
      // PriceComponentNew is an app view class; if the view under this id has another class, the
      // typed assignment throws ClassCastException before the null check.
      PriceComponentNew productPriceComponent = ViewBindings.findChildViewById(rootView, id);
      if (productPriceComponent == null) {
        break missingId;
      }

      id = R.id.product_sub_name;
      TextView productSubName = ViewBindings.findChildViewById(rootView, id);
      if (productSubName == null) {
        break missingId;
      }

      id = R.id.product_unit;
      TextView productUnit = ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child lookup has already succeeded.
      return new HolderFavoriteSwipeProductBinding((ConstraintLayout) rootView, availableFrom,
          cardLayout, leftOverlay, photoContainer, productImage, productName, productPriceComponent,
          productSubName, productUnit, rightOverlay);
    }
    // getResourceName gives the full name, e.g. "pl.com.ralmetra.centauros:id/right_overlay".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partly bound: the exception is thrown before any binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
