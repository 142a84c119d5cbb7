/*
 * Binds the holder_product_basket_v6 layout, a basket row whose root is a SwipeRevealLayout, to
 * typed references for its twenty-two required child views plus the root. inflate builds the view
 * tree and passes it to bind, which looks up each child by id in a fixed order. On the first
 * absent one it throws a NullPointerException naming that id. Callers then reach the views through
 * the public final fields; the binding holds no other state and stays tied to the one view tree it
 * was bound from.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basket.views.BasketProductNumberPicker;

public final class HolderProductBasketV6Binding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; switchableView refers to this same object.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final TextView infoPriceWithApp;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final AppCompatTextView priceComponentLastLowerPriceLabel;

  @NonNull
  public final ConstraintLayout productAddToFavourite;

  /**
   * A ConstraintLayout Group refers to other views by id rather than containing them as children;
   * it is still found and checked here like any other view.
   */
  @NonNull
  public final Group productChangePriceGroup;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ConstraintLayout productLeftContainer;

  @NonNull
  public final TextView productName;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View productNoAvalaible;

  @NonNull
  public final BasketProductNumberPicker productNumberPicker;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPricePerItem;

  @NonNull
  public final TextView productPricePerItemLabel;

  @NonNull
  public final TextView productRegularPrice;

  @NonNull
  public final ConstraintLayout productRemove;

  @NonNull
  public final TextView productStockError;

  @NonNull
  public final TextView productStrikedQuantity;

  @NonNull
  public final TextView productUnit;

  /**
   * Not a separate child: bind stores the root itself here, so this field and getRoot return the
   * same SwipeRevealLayout.
   */
  @NonNull
  public final SwipeRevealLayout switchableView;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private HolderProductBasketV6Binding(@NonNull SwipeRevealLayout rootView,
      @NonNull ConstraintLayout background, @NonNull CardView cardView, @NonNull ImageView favIcon,
      @NonNull TextView infoPriceWithApp, @NonNull ImageView moreIcon,
      @NonNull AppCompatTextView priceComponentLastLowerPriceLabel,
      @NonNull ConstraintLayout productAddToFavourite, @NonNull Group productChangePriceGroup,
      @NonNull TextView productDescription, @NonNull ImageView productImage,
      @NonNull ConstraintLayout productLeftContainer, @NonNull TextView productName,
      @NonNull View productNoAvalaible, @NonNull BasketProductNumberPicker productNumberPicker,
      @NonNull TextView productPrice, @NonNull TextView productPricePerItem,
      @NonNull TextView productPricePerItemLabel, @NonNull TextView productRegularPrice,
      @NonNull ConstraintLayout productRemove, @NonNull TextView productStockError,
      @NonNull TextView productStrikedQuantity, @NonNull TextView productUnit,
      @NonNull SwipeRevealLayout switchableView) {
    this.rootView = rootView;
    this.background = background;
    this.cardView = cardView;
    this.favIcon = favIcon;
    this.infoPriceWithApp = infoPriceWithApp;
    this.moreIcon = moreIcon;
    this.priceComponentLastLowerPriceLabel = priceComponentLastLowerPriceLabel;
    this.productAddToFavourite = productAddToFavourite;
    this.productChangePriceGroup = productChangePriceGroup;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productLeftContainer = productLeftContainer;
    this.productName = productName;
    this.productNoAvalaible = productNoAvalaible;
    this.productNumberPicker = productNumberPicker;
    this.productPrice = productPrice;
    this.productPricePerItem = productPricePerItem;
    this.productPricePerItemLabel = productPricePerItemLabel;
    this.productRegularPrice = productRegularPrice;
    this.productRemove = productRemove;
    this.productStockError = productStockError;
    this.productStrikedQuantity = productStrikedQuantity;
    this.productUnit = productUnit;
    this.switchableView = switchableView;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProductBasketV6Binding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProductBasketV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only to build layout params; the explicit
    // add that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_product_basket_v6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductBasketV6Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // the block, id names exactly the missing view; all later lookups are skipped.
    missingId: {
      id = R.id.background;
      // The generic result of findChildViewById is cast to the declared local type, so a view of
      // the wrong class under a matching id fails with ClassCastException rather than reaching the
      // break.
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fav_icon;
      ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.info_price_with_app;
      TextView infoPriceWithApp = ViewBindings.findChildViewById(rootView, id);
      if (infoPriceWithApp == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.price_component_last_lower_price_label;
      AppCompatTextView priceComponentLastLowerPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentLastLowerPriceLabel == null) {
        break missingId;
      }

      id = R.id.product_add_to_favourite;
      ConstraintLayout productAddToFavourite = ViewBindings.findChildViewById(rootView, id);
      if (productAddToFavourite == null) {
        break missingId;
      }

      id = R.id.product_change_price_group;
      Group productChangePriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (productChangePriceGroup == null) {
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

      id = R.id.product_left_container;
      ConstraintLayout productLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (productLeftContainer == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_no_avalaible;
      View productNoAvalaible = ViewBindings.findChildViewById(rootView, id);
      if (productNoAvalaible == null) {
        break missingId;
      }

      id = R.id.product_number_picker;
      // BasketProductNumberPicker is an app class; the view under product_number_picker must be
      // that class or a subclass for this assignment to succeed.
      BasketProductNumberPicker productNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (productNumberPicker == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_per_item;
      TextView productPricePerItem = ViewBindings.findChildViewById(rootView, id);
      if (productPricePerItem == null) {
        break missingId;
      }

      id = R.id.product_price_per_item_label;
      TextView productPricePerItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (productPricePerItemLabel == null) {
        break missingId;
      }

      id = R.id.product_regular_price;
      TextView productRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (productRegularPrice == null) {
        break missingId;
      }

      id = R.id.product_remove;
      ConstraintLayout productRemove = ViewBindings.findChildViewById(rootView, id);
      if (productRemove == null) {
        break missingId;
      }

      id = R.id.product_stock_error;
      TextView productStockError = ViewBindings.findChildViewById(rootView, id);
      if (productStockError == null) {
        break missingId;
      }

      id = R.id.product_striked_quantity;
      TextView productStrikedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productStrikedQuantity == null) {
        break missingId;
      }

      id = R.id.product_unit;
      TextView productUnit = ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the root is cast rather than looked up,
      // so a root that is not a SwipeRevealLayout fails here with ClassCastException.
      SwipeRevealLayout switchableView = (SwipeRevealLayout) rootView;

      // The root is passed twice, once as rootView and once as switchableView.
      return new HolderProductBasketV6Binding((SwipeRevealLayout) rootView, background, cardView,
          favIcon, infoPriceWithApp, moreIcon, priceComponentLastLowerPriceLabel,
          productAddToFavourite, productChangePriceGroup, productDescription, productImage,
          productLeftContainer, productName, productNoAvalaible, productNumberPicker, productPrice,
          productPricePerItem, productPricePerItemLabel, productRegularPrice, productRemove,
          productStockError, productStrikedQuantity, productUnit, switchableView);
    }
    // Example: if the layout lacked product_unit, every earlier lookup succeeds, id is
    // R.id.product_unit at the break, and the message ends with the resource name product_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
