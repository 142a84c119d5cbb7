/*
 * Holds typed references to the views of the product header layout that callers need by id, so
 * item code can reach them without repeated lookups. A binding is made in one of two ways: inflate
 * builds the layout and passes its root to bind, or a caller hands an already inflated root to
 * bind directly. bind looks up each view once and calls the private constructor only with a full
 * set, so every public field is non-null for the object's life. Nothing is shared between
 * instances; each binding wraps its own view tree.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

/**
 * ViewBinding for ViewholderProductHeaderBinding used for easier access to views in viewholder layout.
 */
public final class ViewholderProductHeaderBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot, so both refer to the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout colorVariants;

  @NonNull
  public final TextView limitInfo;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout noMoreItems;

  @NonNull
  public final ConstraintLayout priceComponent;

  @NonNull
  public final AppCompatTextView priceComponentActualPrice;

  @NonNull
  public final AppCompatTextView priceComponentNewCrm;

  @NonNull
  public final TextView priceComponentNewPricePerMl;

  @NonNull
  public final AppCompatTextView priceComponentOldPrice;

  @NonNull
  public final TextView priceComponentOldPricePerMl;

  @NonNull
  public final AppCompatTextView priceComponentOmnibusPrice;

  /**
   * A Space takes up layout room without drawing anything, but it is bound like the others, so
   * removing it from the layout makes bind fail.
   */
  @NonNull
  public final Space priceLineHelper;

  @NonNull
  public final AppCompatTextView priceOldPrice;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView productHeaderUnit;

  @NonNull
  public final TextView productId;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView promotionEnd;

  /**
   * An EditText rather than a TextView, so callers can read back what the user types as well as
   * set it.
   */
  @NonNull
  public final EditText quantity;

  /**
   * quantityContainer and unavailableBanner are MaterialCardView from the Material Components
   * library, so card styling calls apply to them directly.
   */
  @NonNull
  public final MaterialCardView quantityContainer;

  /**
   * Both quantity buttons are ImageButton, and the binding sets no click listeners on them, so the
   * caller must attach any action.
   */
  @NonNull
  public final ImageButton quantityMinus;

  @NonNull
  public final ImageButton quantityPlus;

  @NonNull
  public final LinearLayout ratingBar;

  @NonNull
  public final TextView regularPrice;

  @NonNull
  public final LinearLayout regularPriceContainer;

  @NonNull
  public final TextView rossnePrice;

  @NonNull
  public final RelativeLayout rossnePriceContainer;

  @NonNull
  public final TextView rossneUnitPrice;

  @NonNull
  public final TextView showAll;

  /**
   * star1 to star5 are separate fields with no array or list holding them, so code that loops over
   * them must build its own collection.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final MaterialCardView unavailableBanner;

  @NonNull
  public final TextView unavailableText;

  @NonNull
  public final TextView variantTypeSelectedValue;

  @NonNull
  public final TextView variantTypeTitle;

  /**
   * The binding attaches no adapter or layout manager, and a RecyclerView shows no items until the
   * caller supplies both.
   */
  @NonNull
  public final RecyclerView variantsItems;

  private ViewholderProductHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout colorVariants,
      @NonNull TextView limitInfo, @NonNull View line, @NonNull LinearLayout noMoreItems,
      @NonNull ConstraintLayout priceComponent, @NonNull AppCompatTextView priceComponentActualPrice,
      @NonNull AppCompatTextView priceComponentNewCrm, @NonNull TextView priceComponentNewPricePerMl,
      @NonNull AppCompatTextView priceComponentOldPrice,
      @NonNull TextView priceComponentOldPricePerMl,
      @NonNull AppCompatTextView priceComponentOmnibusPrice, @NonNull Space priceLineHelper,
      @NonNull AppCompatTextView priceOldPrice, @NonNull TextView productDescription,
      @NonNull TextView productHeaderUnit, @NonNull TextView productId, @NonNull TextView productName,
      @NonNull TextView promotionEnd, @NonNull EditText quantity,
      @NonNull MaterialCardView quantityContainer, @NonNull ImageButton quantityMinus,
      @NonNull ImageButton quantityPlus, @NonNull LinearLayout ratingBar,
      @NonNull TextView regularPrice, @NonNull LinearLayout regularPriceContainer,
      @NonNull TextView rossnePrice, @NonNull RelativeLayout rossnePriceContainer,
      @NonNull TextView rossneUnitPrice, @NonNull TextView showAll, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5, @NonNull MaterialCardView unavailableBanner,
      @NonNull TextView unavailableText, @NonNull TextView variantTypeSelectedValue,
      @NonNull TextView variantTypeTitle, @NonNull RecyclerView variantsItems) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, not from here.
    this.rootView = rootView;
    this.barrier = barrier;
    this.colorVariants = colorVariants;
    this.limitInfo = limitInfo;
    this.line = line;
    this.noMoreItems = noMoreItems;
    this.priceComponent = priceComponent;
    this.priceComponentActualPrice = priceComponentActualPrice;
    this.priceComponentNewCrm = priceComponentNewCrm;
    this.priceComponentNewPricePerMl = priceComponentNewPricePerMl;
    this.priceComponentOldPrice = priceComponentOldPrice;
    this.priceComponentOldPricePerMl = priceComponentOldPricePerMl;
    this.priceComponentOmnibusPrice = priceComponentOmnibusPrice;
    this.priceLineHelper = priceLineHelper;
    this.priceOldPrice = priceOldPrice;
    this.productDescription = productDescription;
    this.productHeaderUnit = productHeaderUnit;
    this.productId = productId;
    this.productName = productName;
    this.promotionEnd = promotionEnd;
    this.quantity = quantity;
    this.quantityContainer = quantityContainer;
    this.quantityMinus = quantityMinus;
    this.quantityPlus = quantityPlus;
    this.ratingBar = ratingBar;
    this.regularPrice = regularPrice;
    this.regularPriceContainer = regularPriceContainer;
    this.rossnePrice = rossnePrice;
    this.rossnePriceContainer = rossnePriceContainer;
    this.rossneUnitPrice = rossneUnitPrice;
    this.showAll = showAll;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.unavailableBanner = unavailableBanner;
    this.unavailableText = unavailableText;
    this.variantTypeSelectedValue = variantTypeSelectedValue;
    this.variantTypeTitle = variantTypeTitle;
    this.variantsItems = variantsItems;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout and returns the same object
   * that bind cast and stored.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With no parent, the
   * inflater cannot create layout params for the root, so the root's layout_ attributes from the
   * XML are dropped.
   */
  @NonNull
  public static ViewholderProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ViewholderProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is still passed so the root
    // gets layout params of the parent's type. Inflating with attachToRoot true would return the
    // parent rather than the new root, so false keeps root pointing at the layout's own top view,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.viewholder_product_header, parent, false);
    if (attachToParent) {
      // Adding the root by hand after inflation gives the same tree as attachToRoot true while
      // leaving root as the inflated view.
      parent.addView(root);
    }
    // Even a freshly inflated layout goes through bind's checks, so a layout file that lacks any
    // bound id fails here rather than later.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding the listed ids, not only one
   * built by inflate, so a caller can bind a view that is already in place.
   */
  @NonNull
  public static ViewholderProductHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so that the error can name it.
    int id;
    missingId: {
      // id is set before each lookup so that, when the break fires, it still holds the id that
      // failed. Doing the lookup first with a different variable would leave the error naming the
      // previous view.
      id = R.id.barrier;
      // findChildViewById returns its match through a generic cast to the local variable's type,
      // so a view of the wrong class under this id throws ClassCastException here rather than
      // raising the missing-view error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The checks run in field order and stop at the first gap, so the order of these blocks
      // decides which id the error reports when several are absent.
      id = R.id.color_variants;
      ConstraintLayout colorVariants = ViewBindings.findChildViewById(rootView, id);
      if (colorVariants == null) {
        break missingId;
      }

      id = R.id.limit_info;
      TextView limitInfo = ViewBindings.findChildViewById(rootView, id);
      if (limitInfo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.no_more_items;
      LinearLayout noMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (noMoreItems == null) {
        break missingId;
      }

      id = R.id.price_component;
      ConstraintLayout priceComponent = ViewBindings.findChildViewById(rootView, id);
      if (priceComponent == null) {
        break missingId;
      }

      id = R.id.price_component_actual_price;
      AppCompatTextView priceComponentActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentActualPrice == null) {
        break missingId;
      }

      id = R.id.price_component_new_crm;
      AppCompatTextView priceComponentNewCrm = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentNewCrm == null) {
        break missingId;
      }

      id = R.id.price_component_new_price_per_ml;
      TextView priceComponentNewPricePerMl = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentNewPricePerMl == null) {
        break missingId;
      }

      id = R.id.price_component_old_price;
      AppCompatTextView priceComponentOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentOldPrice == null) {
        break missingId;
      }

      id = R.id.price_component_old_price_per_ml;
      TextView priceComponentOldPricePerMl = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentOldPricePerMl == null) {
        break missingId;
      }

      id = R.id.price_component_omnibus_price;
      AppCompatTextView priceComponentOmnibusPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentOmnibusPrice == null) {
        break missingId;
      }

      id = R.id.price_line_helper;
      Space priceLineHelper = ViewBindings.findChildViewById(rootView, id);
      if (priceLineHelper == null) {
        break missingId;
      }

      id = R.id.price_old_price;
      AppCompatTextView priceOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceOldPrice == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_header_unit;
      TextView productHeaderUnit = ViewBindings.findChildViewById(rootView, id);
      if (productHeaderUnit == null) {
        break missingId;
      }

      id = R.id.product_id;
      TextView productId = ViewBindings.findChildViewById(rootView, id);
      if (productId == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.promotion_end;
      TextView promotionEnd = ViewBindings.findChildViewById(rootView, id);
      if (promotionEnd == null) {
        break missingId;
      }

      // Lookups match by id anywhere below the root, so moving quantity deeper inside
      // quantityContainer in the layout needs no change here; only removing or renaming the id
      // breaks bind.
      id = R.id.quantity;
      EditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_container;
      MaterialCardView quantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (quantityContainer == null) {
        break missingId;
      }

      id = R.id.quantity_minus;
      ImageButton quantityMinus = ViewBindings.findChildViewById(rootView, id);
      if (quantityMinus == null) {
        break missingId;
      }

      id = R.id.quantity_plus;
      ImageButton quantityPlus = ViewBindings.findChildViewById(rootView, id);
      if (quantityPlus == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      LinearLayout ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.regular_price;
      TextView regularPrice = ViewBindings.findChildViewById(rootView, id);
      if (regularPrice == null) {
        break missingId;
      }

      id = R.id.regular_price_container;
      LinearLayout regularPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceContainer == null) {
        break missingId;
      }

      id = R.id.rossne_price;
      TextView rossnePrice = ViewBindings.findChildViewById(rootView, id);
      if (rossnePrice == null) {
        break missingId;
      }

      id = R.id.rossne_price_container;
      RelativeLayout rossnePriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rossnePriceContainer == null) {
        break missingId;
      }

      id = R.id.rossne_unit_price;
      TextView rossneUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (rossneUnitPrice == null) {
        break missingId;
      }

      id = R.id.show_all;
      TextView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      // If a layout lacked both star3 and variants_items, the block would exit at star3 with id
      // equal to R.id.star3, so the error names star3 and variants_items is never looked up.
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.unavailable_banner;
      MaterialCardView unavailableBanner = ViewBindings.findChildViewById(rootView, id);
      if (unavailableBanner == null) {
        break missingId;
      }

      id = R.id.unavailable_text;
      TextView unavailableText = ViewBindings.findChildViewById(rootView, id);
      if (unavailableText == null) {
        break missingId;
      }

      id = R.id.variant_type_selected_value;
      TextView variantTypeSelectedValue = ViewBindings.findChildViewById(rootView, id);
      if (variantTypeSelectedValue == null) {
        break missingId;
      }

      id = R.id.variant_type_title;
      TextView variantTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (variantTypeTitle == null) {
        break missingId;
      }

      id = R.id.variants_items;
      RecyclerView variantsItems = ViewBindings.findChildViewById(rootView, id);
      if (variantsItems == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast only here, so a root that
      // is not a ConstraintLayout throws ClassCastException after all the children were found, not
      // the missing-view error.
      return new ViewholderProductHeaderBinding((ConstraintLayout) rootView, barrier, colorVariants,
          limitInfo, line, noMoreItems, priceComponent, priceComponentActualPrice,
          priceComponentNewCrm, priceComponentNewPricePerMl, priceComponentOldPrice,
          priceComponentOldPricePerMl, priceComponentOmnibusPrice, priceLineHelper, priceOldPrice,
          productDescription, productHeaderUnit, productId, productName, promotionEnd, quantity,
          quantityContainer, quantityMinus, quantityPlus, ratingBar, regularPrice,
          regularPriceContainer, rossnePrice, rossnePriceContainer, rossneUnitPrice, showAll,
          star1, star2, star3, star4, star5, unavailableBanner, unavailableText,
          variantTypeSelectedValue, variantTypeTitle, variantsItems);
    }
    // Reached only through a break, so id names the first missing view. getResourceName returns
    // the full name in package:type/entry form, so the message points to the exact resource; it
    // throws Resources.NotFoundException itself if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws NullPointerException instead of returning null, so callers of bind and inflate
    // never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
