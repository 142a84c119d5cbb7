/*
 * Binds the slider product picture layout to typed references for its root ConstraintLayout and
 * twenty-four child views, so callers reach each view through a field instead of repeated lookups.
 * Both inflate overloads end in bind. bind walks the required ids in a fixed order and stops at
 * the first one not found, throwing a NullPointerException that names it. Only when every lookup
 * succeeds does it call the private constructor. All view references are final and set once, so a
 * binding stays tied to the view tree it was built from.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.BasketView;
import pl.com.ralmetra.centauros.basic.views.PriceComponentNew;

public final class SliderProductPictureBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view handed to bind itself, not a
   * child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null by construction, because bind throws before reaching the
   * constructor if any lookup yields null.
   */
  @NonNull
  public final TextView availableFrom;

  @NonNull
  public final FrameLayout bottomNotClickable;

  @NonNull
  public final BasketView cartView;

  @NonNull
  public final TextView productBrand;

  @NonNull
  public final ImageButton productCartButton;

  @NonNull
  public final FrameLayout productCartLayout;

  @NonNull
  public final TextView productCartNumber;

  @NonNull
  public final ImageView productDetailFavorite;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final PriceComponentNew productPrice;

  @NonNull
  public final SimpleRatingBar productRating;

  @NonNull
  public final TextView productUnit;

  @NonNull
  public final TextView sliderProductCaption;

  @NonNull
  public final TextView sliderProductPeriodBadge;

  @NonNull
  public final TextView sliderProductPremiereBadge;

  @NonNull
  public final TextView sliderProductPremiereMonthBadge;

  @NonNull
  public final TextView sliderProductPriceInCrmBadge;

  @NonNull
  public final FrameLayout sliderProductPromotionsContainer;

  @NonNull
  public final TextView sliderProductRalmetra;

  @NonNull
  public final TextView sliderProductRossneBadge;

  @NonNull
  public final TextView sliderProductRossneCmpBadge;

  @NonNull
  public final TextView sliderProductSpecialProductBadge;

  @NonNull
  public final TextView sliderProductSupperOfferBadge;

  /**
   * Private, so bind is the only way to build an instance. It only stores views that bind has
   * already checked, in the order bind found them.
   */
  private SliderProductPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableFrom, @NonNull FrameLayout bottomNotClickable,
      @NonNull BasketView cartView, @NonNull TextView productBrand,
      @NonNull ImageButton productCartButton, @NonNull FrameLayout productCartLayout,
      @NonNull TextView productCartNumber, @NonNull ImageView productDetailFavorite,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull PriceComponentNew productPrice, @NonNull SimpleRatingBar productRating,
      @NonNull TextView productUnit, @NonNull TextView sliderProductCaption,
      @NonNull TextView sliderProductPeriodBadge, @NonNull TextView sliderProductPremiereBadge,
      @NonNull TextView sliderProductPremiereMonthBadge,
      @NonNull TextView sliderProductPriceInCrmBadge,
      @NonNull FrameLayout sliderProductPromotionsContainer,
      @NonNull TextView sliderProductRalmetra, @NonNull TextView sliderProductRossneBadge,
      @NonNull TextView sliderProductRossneCmpBadge,
      @NonNull TextView sliderProductSpecialProductBadge,
      @NonNull TextView sliderProductSupperOfferBadge) {
    this.rootView = rootView;
    this.availableFrom = availableFrom;
    this.bottomNotClickable = bottomNotClickable;
    this.cartView = cartView;
    this.productBrand = productBrand;
    this.productCartButton = productCartButton;
    this.productCartLayout = productCartLayout;
    this.productCartNumber = productCartNumber;
    this.productDetailFavorite = productDetailFavorite;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productRating = productRating;
    this.productUnit = productUnit;
    this.sliderProductCaption = sliderProductCaption;
    this.sliderProductPeriodBadge = sliderProductPeriodBadge;
    this.sliderProductPremiereBadge = sliderProductPremiereBadge;
    this.sliderProductPremiereMonthBadge = sliderProductPremiereMonthBadge;
    this.sliderProductPriceInCrmBadge = sliderProductPriceInCrmBadge;
    this.sliderProductPromotionsContainer = sliderProductPromotionsContainer;
    this.sliderProductRalmetra = sliderProductRalmetra;
    this.sliderProductRossneBadge = sliderProductRossneBadge;
    this.sliderProductRossneCmpBadge = sliderProductRossneCmpBadge;
    this.sliderProductSpecialProductBadge = sliderProductSpecialProductBadge;
    this.sliderProductSupperOfferBadge = sliderProductSupperOfferBadge;
  }

  /**
   * Returns the same root instance on every call. After inflate this is the freshly inflated
   * layout; after a direct bind it is the caller's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent. Without a parent, LayoutInflater cannot build
   * LayoutParams for the root, so layout_ attributes on the layout's root element take effect only
   * once a container assigns its own params.
   */
  @NonNull
  public static SliderProductPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to LayoutInflater only so it can build LayoutParams, and always passes attach as
   * false. It then adds the view itself when asked. This keeps the return value equal to the
   * inflated layout, whereas inflating with attach true would return the parent.
   */
  @NonNull
  public static SliderProductPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slider_product_picture, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same checks as a caller-supplied view, so a layout lacking any
    // required id fails at inflate time.
    return bind(root);
  }

  /**
   * Looks for each required id among rootView's descendants via ViewBindings.findChildViewById.
   * Any view tree whose ids and classes match is accepted, not only one inflated here.
   */
  @NonNull
  public static SliderProductPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the earliest is
    // reported. For example, if product_brand and product_unit are both absent, id ends as
    // R.id.product_brand.
    missingId: {
      id = R.id.available_from;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with this id but an incompatible class throws ClassCastException here
      // instead of yielding null.
      TextView availableFrom = ViewBindings.findChildViewById(rootView, id);
      if (availableFrom == null) {
        break missingId;
      }

      id = R.id.bottom_not_clickable;
      FrameLayout bottomNotClickable = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotClickable == null) {
        break missingId;
      }

      id = R.id.cart_view;
      BasketView cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.product_brand;
      TextView productBrand = ViewBindings.findChildViewById(rootView, id);
      if (productBrand == null) {
        break missingId;
      }

      id = R.id.product_cartButton;
      ImageButton productCartButton = ViewBindings.findChildViewById(rootView, id);
      if (productCartButton == null) {
        break missingId;
      }

      id = R.id.product_cartLayout;
      FrameLayout productCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (productCartLayout == null) {
        break missingId;
      }

      id = R.id.product_cartNumber;
      TextView productCartNumber = ViewBindings.findChildViewById(rootView, id);
      if (productCartNumber == null) {
        break missingId;
      }

      id = R.id.product_detail_favorite;
      ImageView productDetailFavorite = ViewBindings.findChildViewById(rootView, id);
      if (productDetailFavorite == null) {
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

      id = R.id.product_price;
      PriceComponentNew productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_rating;
      SimpleRatingBar productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.product_unit;
      TextView productUnit = ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      id = R.id.slider_product_caption;
      TextView sliderProductCaption = ViewBindings.findChildViewById(rootView, id);
      if (sliderProductCaption == null) {
        break missingId;
      }

      id = R.id.slider_product_period_badge;
      TextView sliderProductPeriodBadge = ViewBindings.findChildViewById(rootView, id);
      if (sliderProductPeriodBadge == null) {
        break missingId;
      }

      id = R.id.slider_product_premiere_badge;
      TextView sliderProductPremiereBadge = ViewBindings.findChildViewById(rootView, id);
      if (sliderProductPremiereBadge == null) {
        break missingId;
      }

      id = R.id.slider_product_premiere_month_badge;
      TextView sliderProductPremiereMonthBadge = ViewBindings.findChildViewById(rootView, id);
      if (sliderProductPremiereMonthBadge == null) {
        break missingId;
      }

      id = R.id.slider_product_price_in_crm_badge;
      TextView sliderProductPriceInCrmBadge = ViewBindings.findChildViewById(rootView, id);
      if (sliderProductPriceInCrmBadge == null) {
        break missingId;
      }

      id = R.id.slider_product_promotions_container;
      FrameLayout sliderProductPromotionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sliderProductPromotionsContainer == null) {
        break missingId;
      }

      id = R.id.slider_product_ralmetra;
      TextView sliderProductRalmetra = ViewBindings.findChildViewById(rootView, id);
      if (sliderProductRalmetra == null) {
        break missingId;
      }

      id = R.id.slider_product_rossne_badge;
      TextView sliderProductRossneBadge = ViewBindings.findChildViewById(rootView, id);
      if (sliderProductRossneBadge == null) {
        break missingId;
      }

      id = R.id.slider_product_rossne_cmp_badge;
      TextView sliderProductRossneCmpBadge = ViewBindings.findChildViewById(rootView, id);
      if (sliderProductRossneCmpBadge == null) {
        break missingId;
      }

      id = R.id.slider_product_special_product_badge;
      TextView sliderProductSpecialProductBadge = ViewBindings.findChildViewById(rootView, id);
      if (sliderProductSpecialProductBadge == null) {
        break missingId;
      }

      id = R.id.slider_product_supper_offer_badge;
      TextView sliderProductSupperOfferBadge = ViewBindings.findChildViewById(rootView, id);
      if (sliderProductSupperOfferBadge == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all twenty-four lookups succeed. A root of
      // another type therefore surfaces as a ClassCastException even when every child exists.
      return new SliderProductPictureBinding((ConstraintLayout) rootView, availableFrom,
          bottomNotClickable, cartView, productBrand, productCartButton, productCartLayout,
          productCartNumber, productDetailFavorite, productImage, productName, productPrice,
          productRating, productUnit, sliderProductCaption, sliderProductPeriodBadge,
          sliderProductPremiereBadge, sliderProductPremiereMonthBadge,
          sliderProductPriceInCrmBadge, sliderProductPromotionsContainer, sliderProductRalmetra,
          sliderProductRossneBadge, sliderProductRossneCmpBadge, sliderProductSpecialProductBadge,
          sliderProductSupperOfferBadge);
    }
    // getResourceName turns the numeric id into package:type/entry text, ending for instance in
    // id/bottom_not_clickable, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
