/*
 * Gives typed access to the views of the
 * viewholder_check_availability_nearby_shop_product_not_available layout. inflate creates the tree
 * and bind fills the binding: five fields come from child lookups by ID, while linearLayout6 is
 * the root itself. If any of the five child lookups returns null, bind stops at the first one and
 * throws with that view's resource name. Otherwise it returns an immutable binding whose fields
 * are set only in the private constructor.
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

import pl.com.ralmetra.centauros.R;

public final class ViewholderCheckAvailabilityNearbyShopProductNotAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availabilityStock;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * Refers to the same object as rootView. It is the layout root exposed under its own ID name,
   * not a separate child.
   */
  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productSubname;

  private ViewholderCheckAvailabilityNearbyShopProductNotAvailableBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView availabilityStock,
      @NonNull FrameLayout framelayout, @NonNull ConstraintLayout linearLayout6,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull TextView productSubname) {
    this.rootView = rootView;
    this.availabilityStock = availabilityStock;
    this.framelayout = framelayout;
    this.linearLayout6 = linearLayout6;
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
  public static ViewholderCheckAvailabilityNearbyShopProductNotAvailableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCheckAvailabilityNearbyShopProductNotAvailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The parent argument only shapes layout parameters, and
    // attaching happens via addView when requested.
    View root = inflater.inflate(R.layout.viewholder_check_availability_nearby_shop_product_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCheckAvailabilityNearbyShopProductNotAvailableBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, each storing its ID in id first, so a null result breaks out
    // with id naming the absent view. Example: if availability_stock and framelayout are found but
    // product_image is not, the message names product_image.
    missingId: {
      id = R.id.availability_stock;
      TextView availabilityStock = ViewBindings.findChildViewById(rootView, id);
      if (availabilityStock == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      // No lookup is done for linearLayout6 because it is the root view cast to ConstraintLayout.
      // A root of another type throws ClassCastException here, before product_image is looked up.
      ConstraintLayout linearLayout6 = (ConstraintLayout) rootView;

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

      id = R.id.product_subname;
      TextView productSubname = ViewBindings.findChildViewById(rootView, id);
      if (productSubname == null) {
        break missingId;
      }

      // Both rootView and linearLayout6 receive the same root object.
      return new ViewholderCheckAvailabilityNearbyShopProductNotAvailableBinding((ConstraintLayout) rootView,
          availabilityStock, framelayout, linearLayout6, productImage, productName, productSubname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
