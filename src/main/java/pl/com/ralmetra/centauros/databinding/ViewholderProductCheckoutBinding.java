/*
 * Holds typed references to the views of the viewholder_product_checkout layout, so callers can
 * use them without looking up ids themselves. Callers either call inflate, which inflates the
 * layout and passes its root to bind, or call bind directly on a view they already have. bind
 * finds twelve child views by id in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that id. A binding is built only when all twelve are
 * present, and the root must be a ConstraintLayout because bind casts it.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basket.views.ProductPrice;

public final class ViewholderProductCheckoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerInfo;

  @NonNull
  public final LinearLayout containerText;

  /**
   * Typed as the custom ProductPrice view; findChildViewById is generic, so a view of another
   * class under this id fails with ClassCastException when assigned in bind rather than returning
   * null.
   */
  @NonNull
  public final ProductPrice priceComponentActualPrice;

  @NonNull
  public final AppCompatTextView priceComponentNewCrm;

  @NonNull
  public final AppCompatTextView priceComponentOldPrice;

  @NonNull
  public final AppCompatTextView priceComponentOmnibusPrice;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPricePerUnit;

  @NonNull
  public final TextView productUnit;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ViewholderProductCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerInfo, @NonNull LinearLayout containerText,
      @NonNull ProductPrice priceComponentActualPrice,
      @NonNull AppCompatTextView priceComponentNewCrm,
      @NonNull AppCompatTextView priceComponentOldPrice,
      @NonNull AppCompatTextView priceComponentOmnibusPrice, @NonNull TextView productCount,
      @NonNull TextView productDescription, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull TextView productPricePerUnit,
      @NonNull TextView productUnit) {
    this.rootView = rootView;
    this.containerInfo = containerInfo;
    this.containerText = containerText;
    this.priceComponentActualPrice = priceComponentActualPrice;
    this.priceComponentNewCrm = priceComponentNewCrm;
    this.priceComponentOldPrice = priceComponentOldPrice;
    this.priceComponentOmnibusPrice = priceComponentOmnibusPrice;
    this.productCount = productCount;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
    this.productPricePerUnit = productPricePerUnit;
    this.productUnit = productUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to build layout
   * params from, and the view is not attached anywhere; the caller must add it to a hierarchy
   * itself.
   */
  @NonNull
  public static ViewholderProductCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProductCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true, so inflate returns the layout's own
    // root rather than the parent. The parent is used only to build layout params, and that root
    // is what bind receives.
    View root = inflater.inflate(R.layout.viewholder_product_checkout, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProductCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // holding the id that was just looked up and found missing.
    missingId: {
      // The lookups run in this order, so when several views are missing only the first is
      // reported; for example, if product_name and product_unit are both absent, the message names
      // product_name.
      id = R.id.container_info;
      ConstraintLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.container_text;
      LinearLayout containerText = ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.price_component_actual_price;
      ProductPrice priceComponentActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentActualPrice == null) {
        break missingId;
      }

      id = R.id.price_component_new_crm;
      AppCompatTextView priceComponentNewCrm = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentNewCrm == null) {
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

      id = R.id.product_count;
      TextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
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

      id = R.id.product_price_per_unit;
      TextView productPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (productPricePerUnit == null) {
        break missingId;
      }

      id = R.id.product_unit;
      TextView productUnit = ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView must itself be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new ViewholderProductCheckoutBinding((ConstraintLayout) rootView, containerInfo,
          containerText, priceComponentActualPrice, priceComponentNewCrm, priceComponentOldPrice,
          priceComponentOmnibusPrice, productCount, productDescription, productImage, productName,
          productPricePerUnit, productUnit);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name; a missing
    // product_count, for example, gives a name ending in id/product_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
