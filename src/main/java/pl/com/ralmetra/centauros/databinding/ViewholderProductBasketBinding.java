/*
 * Binds the viewholder_product_basket layout, whose root is a SwipeRevealLayout, to typed
 * references for its required child views. inflate expands the layout without letting the inflater
 * attach it, adds it to a parent when asked and passes the root to bind. bind resolves each child
 * by id in a fixed order inside a labeled block, and the first id not found breaks out to a
 * NullPointerException that names it. Once all are found, the root is cast and stored twice, as
 * rootView and switchableView, and everything goes to the private constructor, so a binding exists
 * only with every field set.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basket.views.BasketProductSelectNumber;
import pl.com.ralmetra.centauros.basket.views.ProductPrice;

public final class ViewholderProductBasketBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as switchableView, since bind passes the cast
   * root for both.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  /**
   * All public fields are final and assigned once in the constructor, so a binding keeps pointing
   * at the views found at bind time even if the hierarchy later changes.
   */
  @NonNull
  public final ImageView arrowExpand;

  /**
   * Declared as ConstraintLayout, so the view carrying the background id must be that class or a
   * subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout containerAvailability;

  @NonNull
  public final LinearLayout containerAvailabilityText;

  @NonNull
  public final LinearLayout containerDiscount;

  /**
   * Both availability containers are required: bind fails if either id is absent, and a view whose
   * visibility is gone still counts as present.
   */
  @NonNull
  public final ConstraintLayout containerNotAvailability;

  @NonNull
  public final LinearLayout containerPromotionForOne;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final LinearLayout favoriteContainer;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final RecyclerView listPromotion;

  @NonNull
  public final ImageView moreIcon;

  /**
   * Typed as the ProductPrice view class, so the layout must place that class or a subclass under
   * price_component_actual_price; any other widget there throws ClassCastException in bind.
   */
  @NonNull
  public final ProductPrice priceComponentActualPrice;

  /**
   * These three are typed as AppCompatTextView rather than TextView, so a plain TextView under
   * their ids fails the cast at its assignment in bind.
   */
  @NonNull
  public final AppCompatTextView priceComponentNewCrm;

  @NonNull
  public final AppCompatTextView priceComponentOldPrice;

  @NonNull
  public final AppCompatTextView priceComponentOmnibusPrice;

  @NonNull
  public final TextView priceDiscount;

  @NonNull
  public final ConstraintLayout productAddToFavourite;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  /**
   * Typed as FrameLayout; changing the layout element to another container class requires changing
   * this type too, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout productLeftContainer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPricePerItem;

  @NonNull
  public final TextView productPricePerItemLabel;

  @NonNull
  public final TextView productPricePerUnit;

  @NonNull
  public final ConstraintLayout productRemove;

  /**
   * Same type rule as priceComponentActualPrice: the view under product_select_number must be a
   * BasketProductSelectNumber.
   */
  @NonNull
  public final BasketProductSelectNumber productSelectNumber;

  @NonNull
  public final TextView productStockError;

  @NonNull
  public final TextView productUnit;

  @NonNull
  public final TextView promotionForOneName;

  @NonNull
  public final TextView promotionForOnePrice;

  @NonNull
  public final LinearLayout promotionsContainer;

  /**
   * Only plain View is required here, so any widget class under the separator id is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout swipeContainer;

  /**
   * Not found by id, because the lookups only search beneath the root; the root itself is supplied
   * through a cast instead.
   */
  @NonNull
  public final SwipeRevealLayout switchableView;

  /**
   * Private and called only from bind after every lookup has returned non-null. Argument order
   * must match the order in bind's return statement, since many parameters share a type and a swap
   * would still compile.
   */
  private ViewholderProductBasketBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageView arrowExpand, @NonNull ConstraintLayout background,
      @NonNull CardView cardView, @NonNull ConstraintLayout containerAvailability,
      @NonNull LinearLayout containerAvailabilityText, @NonNull LinearLayout containerDiscount,
      @NonNull ConstraintLayout containerNotAvailability,
      @NonNull LinearLayout containerPromotionForOne, @NonNull ImageView favIcon,
      @NonNull LinearLayout favoriteContainer, @NonNull ImageView favoriteIcon,
      @NonNull TextView favoriteText, @NonNull RecyclerView listPromotion,
      @NonNull ImageView moreIcon, @NonNull ProductPrice priceComponentActualPrice,
      @NonNull AppCompatTextView priceComponentNewCrm,
      @NonNull AppCompatTextView priceComponentOldPrice,
      @NonNull AppCompatTextView priceComponentOmnibusPrice, @NonNull TextView priceDiscount,
      @NonNull ConstraintLayout productAddToFavourite, @NonNull TextView productDescription,
      @NonNull ImageView productImage, @NonNull FrameLayout productLeftContainer,
      @NonNull TextView productName, @NonNull TextView productPricePerItem,
      @NonNull TextView productPricePerItemLabel, @NonNull TextView productPricePerUnit,
      @NonNull ConstraintLayout productRemove,
      @NonNull BasketProductSelectNumber productSelectNumber,
      @NonNull TextView productStockError, @NonNull TextView productUnit,
      @NonNull TextView promotionForOneName, @NonNull TextView promotionForOnePrice,
      @NonNull LinearLayout promotionsContainer, @NonNull View separator,
      @NonNull LinearLayout swipeContainer, @NonNull SwipeRevealLayout switchableView) {
    this.rootView = rootView;
    this.arrowExpand = arrowExpand;
    this.background = background;
    this.cardView = cardView;
    this.containerAvailability = containerAvailability;
    this.containerAvailabilityText = containerAvailabilityText;
    this.containerDiscount = containerDiscount;
    this.containerNotAvailability = containerNotAvailability;
    this.containerPromotionForOne = containerPromotionForOne;
    this.favIcon = favIcon;
    this.favoriteContainer = favoriteContainer;
    this.favoriteIcon = favoriteIcon;
    this.favoriteText = favoriteText;
    this.listPromotion = listPromotion;
    this.moreIcon = moreIcon;
    this.priceComponentActualPrice = priceComponentActualPrice;
    this.priceComponentNewCrm = priceComponentNewCrm;
    this.priceComponentOldPrice = priceComponentOldPrice;
    this.priceComponentOmnibusPrice = priceComponentOmnibusPrice;
    this.priceDiscount = priceDiscount;
    this.productAddToFavourite = productAddToFavourite;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productLeftContainer = productLeftContainer;
    this.productName = productName;
    this.productPricePerItem = productPricePerItem;
    this.productPricePerItemLabel = productPricePerItemLabel;
    this.productPricePerUnit = productPricePerUnit;
    this.productRemove = productRemove;
    this.productSelectNumber = productSelectNumber;
    this.productStockError = productStockError;
    this.productUnit = productUnit;
    this.promotionForOneName = promotionForOneName;
    this.promotionForOnePrice = promotionForOnePrice;
    this.promotionsContainer = promotionsContainer;
    this.separator = separator;
    this.swipeContainer = swipeContainer;
    this.switchableView = switchableView;
  }

  /**
   * Narrows ViewBinding's View return type to SwipeRevealLayout, so callers reach the swipe
   * layout's methods without a cast.
   */
  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProductBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no LayoutParams for the root, so its layout_width and
    // layout_height attributes are not applied by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProductBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the call returns the inflated SwipeRevealLayout rather than the
    // parent; a non-null parent still lends its LayoutParams to the root.
    View root = inflater.inflate(R.layout.viewholder_product_basket, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root obtained any way, such as a view that is already inflated, not only one coming
   * from inflate.
   */
  @NonNull
  public static ViewholderProductBasketBinding bind(@NonNull View rootView) {
    // Written before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Every lookup that returns null breaks out of this block, skipping the constructor and
    // landing on the throw below. Later lookups do not run, so only the first absent id is
    // reported: if both favorite_icon and product_unit are absent, the message names
    // favorite_icon.
    missingId: {
      id = R.id.arrow_expand;
      // findChildViewById walks the root's direct children and searches each subtree. Its generic
      // return is checked only at this assignment, so a view of the wrong class throws
      // ClassCastException here instead of yielding null.
      ImageView arrowExpand = ViewBindings.findChildViewById(rootView, id);
      if (arrowExpand == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // This id is spelled cardView in camel case, unlike the snake_case ids around it, so the
      // layout must keep that exact spelling for the lookup to succeed.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container_availability;
      ConstraintLayout containerAvailability = ViewBindings.findChildViewById(rootView, id);
      if (containerAvailability == null) {
        break missingId;
      }

      id = R.id.container_availability_text;
      LinearLayout containerAvailabilityText = ViewBindings.findChildViewById(rootView, id);
      if (containerAvailabilityText == null) {
        break missingId;
      }

      id = R.id.container_discount;
      LinearLayout containerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscount == null) {
        break missingId;
      }

      id = R.id.container_not_availability;
      ConstraintLayout containerNotAvailability = ViewBindings.findChildViewById(rootView, id);
      if (containerNotAvailability == null) {
        break missingId;
      }

      id = R.id.container_promotion_for_one;
      LinearLayout containerPromotionForOne = ViewBindings.findChildViewById(rootView, id);
      if (containerPromotionForOne == null) {
        break missingId;
      }

      id = R.id.fav_icon;
      ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.favorite_container;
      LinearLayout favoriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteContainer == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.favorite_text;
      TextView favoriteText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteText == null) {
        break missingId;
      }

      id = R.id.list_promotion;
      // If two descendants share list_promotion, the one under the earliest root child wins,
      // because the search returns on the first non-null match.
      RecyclerView listPromotion = ViewBindings.findChildViewById(rootView, id);
      if (listPromotion == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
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

      id = R.id.price_discount;
      TextView priceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceDiscount == null) {
        break missingId;
      }

      id = R.id.product_add_to_favourite;
      ConstraintLayout productAddToFavourite = ViewBindings.findChildViewById(rootView, id);
      if (productAddToFavourite == null) {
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
      FrameLayout productLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (productLeftContainer == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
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

      id = R.id.product_price_per_unit;
      TextView productPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (productPricePerUnit == null) {
        break missingId;
      }

      id = R.id.product_remove;
      ConstraintLayout productRemove = ViewBindings.findChildViewById(rootView, id);
      if (productRemove == null) {
        break missingId;
      }

      id = R.id.product_select_number;
      BasketProductSelectNumber productSelectNumber = ViewBindings.findChildViewById(rootView, id);
      if (productSelectNumber == null) {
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

      id = R.id.promotion_for_one_name;
      TextView promotionForOneName = ViewBindings.findChildViewById(rootView, id);
      if (promotionForOneName == null) {
        break missingId;
      }

      id = R.id.promotion_for_one_price;
      TextView promotionForOnePrice = ViewBindings.findChildViewById(rootView, id);
      if (promotionForOnePrice == null) {
        break missingId;
      }

      id = R.id.promotions_container;
      LinearLayout promotionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionsContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // swipe_container is the last lookup, so reaching the cast below means every required child
      // was found.
      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another class throws ClassCastException
      // here, after all child lookups have succeeded.
      SwipeRevealLayout switchableView = (SwipeRevealLayout) rootView;

      // The second cast of rootView repeats the first, so rootView and switchableView hold the
      // same instance.
      return new ViewholderProductBasketBinding((SwipeRevealLayout) rootView, arrowExpand,
          background, cardView, containerAvailability, containerAvailabilityText, containerDiscount,
          containerNotAvailability, containerPromotionForOne, favIcon, favoriteContainer,
          favoriteIcon, favoriteText, listPromotion, moreIcon, priceComponentActualPrice,
          priceComponentNewCrm, priceComponentOldPrice, priceComponentOmnibusPrice, priceDiscount,
          productAddToFavourite, productDescription, productImage, productLeftContainer,
          productName, productPricePerItem, productPricePerItemLabel, productPricePerUnit,
          productRemove, productSelectNumber, productStockError, productUnit, promotionForOneName,
          promotionForOnePrice, promotionsContainer, separator, swipeContainer, switchableView);
    }
    // Builds e.g. "Missing required view with ID: pl.com.ralmetra.centauros:id/swipe_container".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into package:type/entry form for the message. The
    // failure surfaces as a NullPointerException, not a layout-specific exception, so callers
    // catching by type must expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
