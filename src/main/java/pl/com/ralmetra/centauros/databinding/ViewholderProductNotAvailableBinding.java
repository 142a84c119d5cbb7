/*
 * Binds the not-available product layout: a LinearLayout container, its text, a product image, a
 * name and a subname, all under a ConstraintLayout root. inflate builds the layout detached, adds
 * it to the parent only on request, then hands the root to bind. bind looks up each child by id
 * and stops at the first one missing, reporting it by resource name. The root itself is bound
 * twice, as rootView and as linearLayout6.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * ViewBinding for ViewholderProductNotAvailableBinding used for easier access to views in viewholder layout.
 */
public final class ViewholderProductNotAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerNotAvailabilityProducts;

  /**
   * Holds the same ConstraintLayout object as rootView; bind does not look it up by id.
   */
  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final TextView notAvailabilityProductsText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productSubname;

  private ViewholderProductNotAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerNotAvailabilityProducts,
      @NonNull ConstraintLayout linearLayout6, @NonNull TextView notAvailabilityProductsText,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull TextView productSubname) {
    this.rootView = rootView;
    this.containerNotAvailabilityProducts = containerNotAvailabilityProducts;
    this.linearLayout6 = linearLayout6;
    this.notAvailabilityProductsText = notAvailabilityProductsText;
    this.productImage = productImage;
    this.productName = productName;
    this.productSubname = productSubname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProductNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProductNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root stays the inflated view and not the parent; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.viewholder_product_not_available, parent, false);
    // Requires a non-null parent: attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProductNotAvailableBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so that the error can name it.
    int id;
    missingId: {
      id = R.id.container_not_availability_products;
      LinearLayout containerNotAvailabilityProducts = ViewBindings.findChildViewById(rootView, id);
      if (containerNotAvailabilityProducts == null) {
        break missingId;
      }

      // Here the root is cast rather than searched, so id is not updated and no missing-view error
      // can name this step. If the root is not a ConstraintLayout, ClassCastException is thrown
      // here, before the remaining lookups run.
      ConstraintLayout linearLayout6 = (ConstraintLayout) rootView;

      id = R.id.not_availability_products_text;
      TextView notAvailabilityProductsText = ViewBindings.findChildViewById(rootView, id);
      if (notAvailabilityProductsText == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // R.id.product_name is also used by the header binding; each binding searches only below its
      // own root, so the shared id does not clash.
      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_subname;
      TextView productSubname = ViewBindings.findChildViewById(rootView, id);
      if (productSubname == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor, so rootView and linearLayout6 end up
      // referring to the same view.
      return new ViewholderProductNotAvailableBinding((ConstraintLayout) rootView,
          containerNotAvailabilityProducts, linearLayout6, notAvailabilityProductsText,
          productImage, productName, productSubname);
    }
    // For example, if product_subname is absent, every earlier lookup passes, id equals
    // R.id.product_subname, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
