/*
 * Holds one inflated order-history product row and gives each of its child views as a typed final
 * field, so callers can set texts and images without repeated findViewById calls. Both inflate
 * overloads build the tree from R.layout.viewholder_order_history_product_item and pass its root
 * to bind. bind looks up all twenty-three children by id and then calls the private constructor;
 * it can also be called on a root inflated elsewhere. Once built, the object keeps fixed
 * references and does no further lookups, so it stays tied to that one view tree.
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
import pl.com.ralmetra.centauros.basket.views.ProductPrice;

/**
 * Every public field is final and marked non-null; bind upholds that by refusing to build an
 * instance unless each lookup returned a view.
 */
public final class ViewholderOrderHistoryProductItemBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached through getRoot; it is typed as ConstraintLayout
   * because bind casts the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerErrorPrice;

  @NonNull
  public final LinearLayout containerErrorStock;

  @NonNull
  public final LinearLayout containerPrice;

  @NonNull
  public final LinearLayout containerPriceUnit;

  @NonNull
  public final TextView hideAllProducts;

  @NonNull
  public final LinearLayout hideAllProductsContainer;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView newStock;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView oldStock;

  /**
   * Found under R.id.price; ProductPrice must be a View subclass, since bind obtains it through
   * ViewBindings.findChildViewById.
   */
  @NonNull
  public final ProductPrice price;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productStockUnavailable;

  @NonNull
  public final TextView productUnit;

  /**
   * Typed only as View, so bind accepts any view class under R.id.separator, and widget-specific
   * methods need a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView showAllProducts;

  @NonNull
  public final LinearLayout showAllProductsContainer;

  /**
   * A second ProductPrice instance under its own id, R.id.unity_price, distinct from price.
   */
  @NonNull
  public final ProductPrice unityPrice;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it just stores the references.
   */
  private ViewholderOrderHistoryProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout containerErrorPrice,
      @NonNull LinearLayout containerErrorStock, @NonNull LinearLayout containerPrice,
      @NonNull LinearLayout containerPriceUnit, @NonNull TextView hideAllProducts,
      @NonNull LinearLayout hideAllProductsContainer, @NonNull LinearLayout main,
      @NonNull TextView newPrice, @NonNull TextView newStock, @NonNull TextView oldPrice,
      @NonNull TextView oldStock, @NonNull ProductPrice price, @NonNull TextView productCount,
      @NonNull TextView productDescription, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull TextView productStockUnavailable,
      @NonNull TextView productUnit, @NonNull View separator, @NonNull TextView showAllProducts,
      @NonNull LinearLayout showAllProductsContainer, @NonNull ProductPrice unityPrice) {
    this.rootView = rootView;
    this.container = container;
    this.containerErrorPrice = containerErrorPrice;
    this.containerErrorStock = containerErrorStock;
    this.containerPrice = containerPrice;
    this.containerPriceUnit = containerPriceUnit;
    this.hideAllProducts = hideAllProducts;
    this.hideAllProductsContainer = hideAllProductsContainer;
    this.main = main;
    this.newPrice = newPrice;
    this.newStock = newStock;
    this.oldPrice = oldPrice;
    this.oldStock = oldStock;
    this.price = price;
    this.productCount = productCount;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
    this.productStockUnavailable = productStockUnavailable;
    this.productUnit = productUnit;
    this.separator = separator;
    this.showAllProducts = showAllProducts;
    this.showAllProductsContainer = showAllProductsContainer;
    this.unityPrice = unityPrice;
  }

  /**
   * Returns the root held since bind; after inflate(inflater) that root has no parent until the
   * caller adds it somewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the layout_ attributes on the
   * XML root are not turned into layout params, and the view stays detached.
   */
  @NonNull
  public static ViewholderOrderHistoryProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOrderHistoryProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the XML root's layout params are built for it; attaching is
    // left false here and done below, so bind always receives the layout's own root and never the
    // parent that LayoutInflater would return on attach.
    View root = inflater.inflate(R.layout.viewholder_order_history_product_item, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one not found, so when several
   * are absent the error names only the earliest in this order. The root must itself be a
   * ConstraintLayout, or the cast at the end throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ViewholderOrderHistoryProductItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a break leaves the labelled block it still
    // holds the id whose view came back null; the code after the block reads it for the message.
    missingId: {
      id = R.id.container;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // its result type is taken from the assignment, so a view of the wrong class under this id
      // throws ClassCastException instead of giving null.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_error_price;
      LinearLayout containerErrorPrice = ViewBindings.findChildViewById(rootView, id);
      if (containerErrorPrice == null) {
        break missingId;
      }

      id = R.id.container_error_stock;
      LinearLayout containerErrorStock = ViewBindings.findChildViewById(rootView, id);
      if (containerErrorStock == null) {
        break missingId;
      }

      id = R.id.container_price;
      LinearLayout containerPrice = ViewBindings.findChildViewById(rootView, id);
      if (containerPrice == null) {
        break missingId;
      }

      id = R.id.container_price_unit;
      LinearLayout containerPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (containerPriceUnit == null) {
        break missingId;
      }

      id = R.id.hide_all_products;
      TextView hideAllProducts = ViewBindings.findChildViewById(rootView, id);
      if (hideAllProducts == null) {
        break missingId;
      }

      id = R.id.hide_all_products_container;
      LinearLayout hideAllProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (hideAllProductsContainer == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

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

      id = R.id.price;
      ProductPrice price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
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

      id = R.id.product_stock_unavailable;
      TextView productStockUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (productStockUnavailable == null) {
        break missingId;
      }

      id = R.id.product_unit;
      TextView productUnit = ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.show_all_products;
      TextView showAllProducts = ViewBindings.findChildViewById(rootView, id);
      if (showAllProducts == null) {
        break missingId;
      }

      id = R.id.show_all_products_container;
      LinearLayout showAllProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (showAllProductsContainer == null) {
        break missingId;
      }

      id = R.id.unity_price;
      ProductPrice unityPrice = ViewBindings.findChildViewById(rootView, id);
      if (unityPrice == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned views.
      return new ViewholderOrderHistoryProductItemBinding((ConstraintLayout) rootView, container,
          containerErrorPrice, containerErrorStock, containerPrice, containerPriceUnit,
          hideAllProducts, hideAllProductsContainer, main, newPrice, newStock, oldPrice, oldStock,
          price, productCount, productDescription, productImage, productName,
          productStockUnavailable, productUnit, separator, showAllProducts,
          showAllProductsContainer, unityPrice);
    }
    // The resource name has the form package:type/entry, so a missing price view gives "Missing
    // required view with ID: pl.com.ralmetra.centauros:id/price".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers of bind and inflate
    // declare nothing; getResourceName throws Resources.NotFoundException if id is not a known
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
