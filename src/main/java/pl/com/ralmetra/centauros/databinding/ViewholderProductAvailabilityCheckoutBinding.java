/*
 * Binds the viewholder_product_availability_checkout layout, a ConstraintLayout root with five
 * required children. inflate expands the layout unattached, adds it to a parent on request and
 * hands the root to bind. bind looks the children up by id in a fixed order inside a labeled
 * block. The first one absent breaks out to a NullPointerException naming it; otherwise all five
 * go to the private constructor.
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

public final class ViewholderProductAvailabilityCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notAvailabilityProducts;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  /**
   * Typed as plain View, so whatever widget class carries the separator id satisfies its lookup.
   */
  @NonNull
  public final View separator;

  private ViewholderProductAvailabilityCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notAvailabilityProducts, @NonNull TextView productDescription,
      @NonNull ImageView productImage, @NonNull TextView productName, @NonNull View separator) {
    this.rootView = rootView;
    this.notAvailabilityProducts = notAvailabilityProducts;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProductAvailabilityCheckoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProductAvailabilityCheckoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root instead of the parent, and a non-null
    // parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.viewholder_product_availability_checkout, parent, false);
    // A true flag needs a non-null parent; the one-argument inflate passes false, so it never
    // reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProductAvailabilityCheckoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the view not found. For example,
    // if product_image is absent, id is R.id.product_image and product_name and separator are
    // never searched.
    int id;
    missingId: {
      id = R.id.not_availability_products;
      TextView notAvailabilityProducts = ViewBindings.findChildViewById(rootView, id);
      if (notAvailabilityProducts == null) {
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

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new ViewholderProductAvailabilityCheckoutBinding((ConstraintLayout) rootView,
          notAvailabilityProducts, productDescription, productImage, productName, separator);
    }
    // The message carries the full name in package:type/entry form, e.g.
    // pl.com.ralmetra.centauros:id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
