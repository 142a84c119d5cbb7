/*
 * Binds the holder_product_dashboard layout, a product card whose root is a MaterialCardView, to
 * its ten required child views and to the root. inflate creates the tree and passes it to bind,
 * which looks the children up by id. It stops at the first absent one and throws a
 * NullPointerException carrying that view's resource name. The root appears twice in the result:
 * as rootView behind getRoot and as the public field linearLayout10.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.PriceComponentNew;

public final class HolderProductDashboardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView availableFrom;

  /**
   * Same object as rootView; bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final MaterialCardView linearLayout10;

  @NonNull
  public final ConstraintLayout photoContainer;

  @NonNull
  public final FloatingActionButton productAddToListPlus;

  @NonNull
  public final ImageView productBadge;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ProgressBar productListPlusProgressBar;

  @NonNull
  public final TextView productName;

  @NonNull
  public final PriceComponentNew productPriceComponent;

  @NonNull
  public final TextView productSubName;

  @NonNull
  public final TextView productUnit;

  /**
   * Private; bind is its only caller and passes the root in both the first and third positions.
   */
  private HolderProductDashboardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView availableFrom, @NonNull MaterialCardView linearLayout10,
      @NonNull ConstraintLayout photoContainer,
      @NonNull FloatingActionButton productAddToListPlus, @NonNull ImageView productBadge,
      @NonNull ImageView productImage, @NonNull ProgressBar productListPlusProgressBar,
      @NonNull TextView productName, @NonNull PriceComponentNew productPriceComponent,
      @NonNull TextView productSubName, @NonNull TextView productUnit) {
    this.rootView = rootView;
    this.availableFrom = availableFrom;
    this.linearLayout10 = linearLayout10;
    this.photoContainer = photoContainer;
    this.productAddToListPlus = productAddToListPlus;
    this.productBadge = productBadge;
    this.productImage = productImage;
    this.productListPlusProgressBar = productListPlusProgressBar;
    this.productName = productName;
    this.productPriceComponent = productPriceComponent;
    this.productSubName = productSubName;
    this.productUnit = productUnit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProductDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: no layout params come from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProductDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only sets layout params; the add below runs only if
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_product_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it identifies the failed one; the
    // cast of the root into linearLayout10 sits between lookups and leaves id unchanged.
    missingId: {
      id = R.id.available_from;
      TextView availableFrom = ViewBindings.findChildViewById(rootView, id);
      if (availableFrom == null) {
        break missingId;
      }

      // This cast runs after available_from is confirmed but before the remaining lookups. A root
      // that is not a MaterialCardView therefore throws ClassCastException here once
      // available_from exists, before any later missing id can be reported.
      MaterialCardView linearLayout10 = (MaterialCardView) rootView;

      id = R.id.photo_container;
      ConstraintLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.product_add_to_list_plus;
      FloatingActionButton productAddToListPlus = ViewBindings.findChildViewById(rootView, id);
      if (productAddToListPlus == null) {
        break missingId;
      }

      id = R.id.product_badge;
      ImageView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_list_plus_progress_bar;
      ProgressBar productListPlusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productListPlusProgressBar == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price_component;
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

      // The two MaterialCardView arguments are the same root; every other argument was checked
      // non-null above.
      return new HolderProductDashboardBinding((MaterialCardView) rootView, availableFrom, linearLayout10, photoContainer, productAddToListPlus, productBadge, productImage, productListPlusProgressBar, productName, productPriceComponent, productSubName, productUnit);
    }
    // Example: if product_image were missing, the lookups of available_from, photo_container,
    // product_add_to_list_plus and product_badge succeed, id is R.id.product_image at the break,
    // and the message ends with product_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
