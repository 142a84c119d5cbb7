/*
 * Wraps holder_availability_stock_change_item, a ConstraintLayout row with an image, a name, a
 * subname, an unavailable label, and old and new price and stock texts held in two LinearLayouts.
 * The inflate overloads build the tree and pass it to bind, which resolves twelve child views in a
 * fixed order. It builds the binding only when every one is found, and the first miss throws an
 * exception naming its id. The root is exposed twice, as rootView and as linearLayout6.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderAvailabilityStockChangeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView availabilityStockImage;

  @NonNull
  public final TextView availabilityStockName;

  @NonNull
  public final TextView availabilityStockSubname;

  @NonNull
  public final TextView availabilityStockUnavailable;

  @NonNull
  public final LinearLayout containerPrice;

  @NonNull
  public final LinearLayout containerStock;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind fills it by casting the root
   * instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView newStock;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView oldStock;

  private HolderAvailabilityStockChangeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView availabilityStockImage, @NonNull TextView availabilityStockName,
      @NonNull TextView availabilityStockSubname,
      @NonNull TextView availabilityStockUnavailable, @NonNull LinearLayout containerPrice,
      @NonNull LinearLayout containerStock, @NonNull View divider,
      @NonNull FrameLayout framelayout, @NonNull ConstraintLayout linearLayout6,
      @NonNull TextView newPrice, @NonNull TextView newStock, @NonNull TextView oldPrice,
      @NonNull TextView oldStock) {
    this.rootView = rootView;
    this.availabilityStockImage = availabilityStockImage;
    this.availabilityStockName = availabilityStockName;
    this.availabilityStockSubname = availabilityStockSubname;
    this.availabilityStockUnavailable = availabilityStockUnavailable;
    this.containerPrice = containerPrice;
    this.containerStock = containerStock;
    this.divider = divider;
    this.framelayout = framelayout;
    this.linearLayout6 = linearLayout6;
    this.newPrice = newPrice;
    this.newStock = newStock;
    this.oldPrice = oldPrice;
    this.oldStock = oldStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAvailabilityStockChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAvailabilityStockChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only. When attachToParent is true the view is added with
    // addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.holder_availability_stock_change_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAvailabilityStockChangeItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before every lookup, so breaking out of this block leaves it holding
    // the id of the first missing view. With old_price absent, for example, the exception message
    // ends in id/old_price even if old_stock is also absent.
    missingId: {
      id = R.id.availability_stock_image;
      ImageView availabilityStockImage = ViewBindings.findChildViewById(rootView, id);
      if (availabilityStockImage == null) {
        break missingId;
      }

      id = R.id.availability_stock_name;
      TextView availabilityStockName = ViewBindings.findChildViewById(rootView, id);
      if (availabilityStockName == null) {
        break missingId;
      }

      id = R.id.availability_stock_subname;
      TextView availabilityStockSubname = ViewBindings.findChildViewById(rootView, id);
      if (availabilityStockSubname == null) {
        break missingId;
      }

      id = R.id.availability_stock_unavailable;
      TextView availabilityStockUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (availabilityStockUnavailable == null) {
        break missingId;
      }

      id = R.id.container_price;
      LinearLayout containerPrice = ViewBindings.findChildViewById(rootView, id);
      if (containerPrice == null) {
        break missingId;
      }

      id = R.id.container_stock;
      LinearLayout containerStock = ViewBindings.findChildViewById(rootView, id);
      if (containerStock == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider lookup is typed as View, so any view class with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      // The root itself is taken here rather than looked up, since findChildViewById searches only
      // the root's descendants. id is not reassigned because a cast cannot break out of the block.
      ConstraintLayout linearLayout6 = (ConstraintLayout) rootView;

      id = R.id.new_price;
      TextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.new_stock;
      TextView newStock = ViewBindings.findChildViewById(rootView, id);
      if (newStock == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.old_stock;
      TextView oldStock = ViewBindings.findChildViewById(rootView, id);
      if (oldStock == null) {
        break missingId;
      }

      // The root is passed for both rootView and linearLayout6, and the ConstraintLayout cast
      // throws ClassCastException for any other root type.
      return new HolderAvailabilityStockChangeItemBinding((ConstraintLayout) rootView,
          availabilityStockImage, availabilityStockName, availabilityStockSubname,
          availabilityStockUnavailable, containerPrice, containerStock, divider, framelayout,
          linearLayout6, newPrice, newStock, oldPrice, oldStock);
    }
    // getResourceName turns the numeric id into a package:id/name string for the message, and
    // throws if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
