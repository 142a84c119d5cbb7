/*
 * Holds typed references to the views of viewholder_product_dialog_change: a ConstraintLayout root
 * with a card, two LinearLayout containers, several text views, an image and a separator. inflate
 * creates the tree and passes its root to bind. bind looks up thirteen child ids in a fixed order
 * and throws a NullPointerException naming the first missing one. productLeftContainer is not
 * looked up; it is the root itself, so it and getRoot refer to the same view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderProductDialogChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout containerPrice;

  @NonNull
  public final LinearLayout containerStock;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView newStock;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView oldStock;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  /**
   * Not a child view: bind fills it with the root cast to ConstraintLayout, so anything set on it
   * applies to the whole item.
   */
  @NonNull
  public final ConstraintLayout productLeftContainer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productStockError;

  @NonNull
  public final TextView productUnit;

  /**
   * Typed as plain View, so a view of any class with the separator id is accepted.
   */
  @NonNull
  public final View separator;

  /**
   * Private, reached only from bind after all thirteen lookups have succeeded.
   */
  private ViewholderProductDialogChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout containerPrice,
      @NonNull LinearLayout containerStock, @NonNull TextView newPrice, @NonNull TextView newStock,
      @NonNull TextView oldPrice, @NonNull TextView oldStock, @NonNull TextView productDescription,
      @NonNull ImageView productImage, @NonNull ConstraintLayout productLeftContainer,
      @NonNull TextView productName, @NonNull TextView productStockError,
      @NonNull TextView productUnit, @NonNull View separator) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.containerPrice = containerPrice;
    this.containerStock = containerStock;
    this.newPrice = newPrice;
    this.newStock = newStock;
    this.oldPrice = oldPrice;
    this.oldStock = oldStock;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productLeftContainer = productLeftContainer;
    this.productName = productName;
    this.productStockError = productStockError;
    this.productUnit = productUnit;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProductDialogChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProductDialogChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout's root, with the parent used only for layout
    // params; attaching happens separately below.
    View root = inflater.inflate(R.layout.viewholder_product_dialog_change, parent, false);
    // An attachToParent of true requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProductDialogChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both cardView and separator are missing,
      // the message names cardView, because it is checked first.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      // The root is taken as productLeftContainer instead of being searched for. This cast runs
      // between the product_image and product_name lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before any later id is checked.
      ConstraintLayout productLeftContainer = (ConstraintLayout) rootView;

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_stock_error;
      TextView productStockError = ViewBindings.findChildViewById(rootView, id);
      if (productStockError == null) {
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

      // Reached only when all thirteen lookups returned views; the root is cast again here to fill
      // rootView.
      return new ViewholderProductDialogChangeBinding((ConstraintLayout) rootView, cardView,
          containerPrice, containerStock, newPrice, newStock, oldPrice, oldStock,
          productDescription, productImage, productLeftContainer, productName, productStockError,
          productUnit, separator);
    }
    // id is the one assigned just before the failing break; a missing product_stock_error, for
    // example, leaves id at R.id.product_stock_error, which getResourceName turns into a name
    // ending in id/product_stock_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
