/*
 * Binds the holder_product_list_plus layout, whose root is a SwipeRevealLayout, to twenty-six
 * typed fields, including the app's own price, counter and discount-list views. Either inflate
 * overload inflates the layout and delegates to bind. bind looks up twenty-five children by id in
 * a fixed order and throws with the resource name of the first missing one. The twenty-sixth
 * field, switchableView, is the root itself and is not looked up. Only a complete run reaches the
 * private constructor, so every public field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basket.views.ProductPrice;
import pl.com.ralmetra.centauros.ralmetraGo.views.RalmetraGoDiscountListView;
import pl.com.ralmetra.centauros.ralmetraGo.views.RalmetraGoProductCounterView;

public final class HolderProductListPlusBinding implements ViewBinding {
  /**
   * rootView and switchableView are set from the same SwipeRevealLayout instance in bind, so both
   * fields refer to one object.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView basketIconE;

  /**
   * counter and discountList are app-defined view classes. A view with either id but another class
   * makes bind throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RalmetraGoProductCounterView counter;

  @NonNull
  public final RalmetraGoDiscountListView discountList;

  @NonNull
  public final ImageView favIconE;

  /**
   * Guidelines are ConstraintLayout helpers that only position other views. They are still bound
   * and required like visible views.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final AppCompatTextView lastLowerPriceLabel;

  @NonNull
  public final ConstraintLayout listPlusProduct;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final AppCompatTextView priceComponentNewCrm;

  /**
   * productAddToCart, productAddToFavorites and productRemove are all ConstraintLayouts, and all
   * three must be present for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout productAddToCart;

  @NonNull
  public final ConstraintLayout productAddToFavorites;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final View productNoAvalaible;

  /**
   * Typed as the app's ProductPrice view rather than a TextView, so the layout must use that class
   * for this id.
   */
  @NonNull
  public final ProductPrice productPrice;

  @NonNull
  public final TextView productPricePerItem;

  @NonNull
  public final TextView productPricePerItemLabel;

  @NonNull
  public final ConstraintLayout productRemove;

  @NonNull
  public final TextView productStockError;

  @NonNull
  public final TextView productUnit;

  @NonNull
  public final AppCompatTextView regularPriceLabel;

  /**
   * Not found by id: bind assigns the root here, so this is the same object that getRoot returns.
   */
  @NonNull
  public final SwipeRevealLayout switchableView;

  @NonNull
  public final View view13;

  /**
   * Private and called only from bind after all twenty-five lookups succeeded. The root is
   * therefore passed twice, as rootView and as switchableView.
   */
  private HolderProductListPlusBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull LinearLayout background, @NonNull ImageView basketIconE,
      @NonNull RalmetraGoProductCounterView counter,
      @NonNull RalmetraGoDiscountListView discountList, @NonNull ImageView favIconE,
      @NonNull Guideline guideline10, @NonNull Guideline guideline7,
      @NonNull AppCompatTextView lastLowerPriceLabel, @NonNull ConstraintLayout listPlusProduct,
      @NonNull ImageView moreIcon, @NonNull AppCompatTextView priceComponentNewCrm,
      @NonNull ConstraintLayout productAddToCart,
      @NonNull ConstraintLayout productAddToFavorites, @NonNull TextView productDescription,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull View productNoAvalaible, @NonNull ProductPrice productPrice,
      @NonNull TextView productPricePerItem, @NonNull TextView productPricePerItemLabel,
      @NonNull ConstraintLayout productRemove, @NonNull TextView productStockError,
      @NonNull TextView productUnit, @NonNull AppCompatTextView regularPriceLabel,
      @NonNull SwipeRevealLayout switchableView, @NonNull View view13) {
    this.rootView = rootView;
    this.background = background;
    this.basketIconE = basketIconE;
    this.counter = counter;
    this.discountList = discountList;
    this.favIconE = favIconE;
    this.guideline10 = guideline10;
    this.guideline7 = guideline7;
    this.lastLowerPriceLabel = lastLowerPriceLabel;
    this.listPlusProduct = listPlusProduct;
    this.moreIcon = moreIcon;
    this.priceComponentNewCrm = priceComponentNewCrm;
    this.productAddToCart = productAddToCart;
    this.productAddToFavorites = productAddToFavorites;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
    this.productNoAvalaible = productNoAvalaible;
    this.productPrice = productPrice;
    this.productPricePerItem = productPricePerItem;
    this.productPricePerItemLabel = productPricePerItemLabel;
    this.productRemove = productRemove;
    this.productStockError = productStockError;
    this.productUnit = productUnit;
    this.regularPriceLabel = regularPriceLabel;
    this.switchableView = switchableView;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProductListPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, so the layout file's own
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProductListPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately, so attachToParent true
    // needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.holder_product_list_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductListPlusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest. For example, with both counter and view13 absent, it names counter.
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.basket_icon_e;
      ImageView basketIconE = ViewBindings.findChildViewById(rootView, id);
      if (basketIconE == null) {
        break missingId;
      }

      id = R.id.counter;
      // The typed assignment casts the found view, so a wrong class fails with ClassCastException
      // before the null check runs.
      RalmetraGoProductCounterView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.discount_list;
      RalmetraGoDiscountListView discountList = ViewBindings.findChildViewById(rootView, id);
      if (discountList == null) {
        break missingId;
      }

      id = R.id.fav_icon_e;
      ImageView favIconE = ViewBindings.findChildViewById(rootView, id);
      if (favIconE == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.last_lower_price_label;
      AppCompatTextView lastLowerPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastLowerPriceLabel == null) {
        break missingId;
      }

      id = R.id.list_plus_product;
      ConstraintLayout listPlusProduct = ViewBindings.findChildViewById(rootView, id);
      if (listPlusProduct == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.price_component_new_crm;
      AppCompatTextView priceComponentNewCrm = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentNewCrm == null) {
        break missingId;
      }

      id = R.id.product_add_to_cart;
      ConstraintLayout productAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (productAddToCart == null) {
        break missingId;
      }

      id = R.id.product_add_to_favorites;
      ConstraintLayout productAddToFavorites = ViewBindings.findChildViewById(rootView, id);
      if (productAddToFavorites == null) {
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

      id = R.id.product_no_avalaible;
      View productNoAvalaible = ViewBindings.findChildViewById(rootView, id);
      if (productNoAvalaible == null) {
        break missingId;
      }

      id = R.id.product_price;
      // Like counter, this lookup fails with ClassCastException if the view with this id is not a
      // ProductPrice.
      ProductPrice productPrice = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.product_unit;
      TextView productUnit = ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      id = R.id.regular_price_label;
      AppCompatTextView regularPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceLabel == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches only the root's children and
      // could not return the root itself. No id is assigned in this step, so it can never be the
      // id named in the missing-view message. A root of the wrong type throws ClassCastException
      // here.
      SwipeRevealLayout switchableView = (SwipeRevealLayout) rootView;

      id = R.id.view13;
      // This is the last required lookup, so view13 is reported only if every earlier view was
      // found.
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // The root is cast again for rootView. Both casts apply to the same object, so this one
      // cannot fail once the earlier cast has succeeded.
      return new HolderProductListPlusBinding((SwipeRevealLayout) rootView, background,
          basketIconE, counter, discountList, favIconE, guideline10, guideline7,
          lastLowerPriceLabel, listPlusProduct, moreIcon, priceComponentNewCrm, productAddToCart,
          productAddToFavorites, productDescription, productImage, productName, productNoAvalaible,
          productPrice, productPricePerItem, productPricePerItemLabel, productRemove,
          productStockError, productUnit, regularPriceLabel, switchableView, view13);
    }
    // Only reached through a break, where id holds the id of the lookup that returned null.
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so it reaches callers of inflate or bind
    // without a declared throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
