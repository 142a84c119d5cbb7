/*
 * Wraps the product card layout: a MaterialCardView root holding nine child views. Five are text
 * views (availability, name, description, unit and the details button), three are image views
 * (availability icon, product image and select button), and one is a ConstraintLayout button
 * container. inflate creates the layout and hands the root to bind, which looks up each child and
 * only then calls the private constructor, so every public field is non-null once an instance
 * exists.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewShopNavigationProductBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as MaterialCardView rather
   * than a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView availability;

  @NonNull
  public final AppCompatImageView availabilityIcon;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final AppCompatTextView detailsButton;

  @NonNull
  public final AppCompatTextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView productUnit;

  @NonNull
  public final AppCompatImageView selectButton;

  private ViewShopNavigationProductBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView availability, @NonNull AppCompatImageView availabilityIcon,
      @NonNull ConstraintLayout buttonContainer, @NonNull AppCompatTextView detailsButton,
      @NonNull AppCompatTextView productDescription, @NonNull ImageView productImage,
      @NonNull AppCompatTextView productName, @NonNull AppCompatTextView productUnit,
      @NonNull AppCompatImageView selectButton) {
    this.rootView = rootView;
    this.availability = availability;
    this.availabilityIcon = availabilityIcon;
    this.buttonContainer = buttonContainer;
    this.detailsButton = detailsButton;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
    this.productUnit = productUnit;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopNavigationProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopNavigationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true: the parent only supplies layout
    // params, and the explicit addView below does the attaching before bind runs.
    View root = inflater.inflate(R.layout.view_shop_navigation_product, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopNavigationProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before testing its result, so on leaving the block id holds the
      // failing child. For example, if product_image is absent, the five lookups before it succeed
      // and the message names product_image.
      id = R.id.availability;
      AppCompatTextView availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.availability_icon;
      AppCompatImageView availabilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (availabilityIcon == null) {
        break missingId;
      }

      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.details_button;
      AppCompatTextView detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.product_description;
      AppCompatTextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_unit;
      AppCompatTextView productUnit = ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      id = R.id.select_button;
      AppCompatImageView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a MaterialCardView.
      return new ViewShopNavigationProductBinding((MaterialCardView) rootView, availability,
          availabilityIcon, buttonContainer, detailsButton, productDescription, productImage,
          productName, productUnit, selectButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is what the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
