/*
 * Wraps one inflated product card layout and holds a typed reference to each required child view,
 * so callers read fields instead of searching the view tree. Both inflate overloads build the
 * hierarchy from R.layout.product_card_layout and pass it to bind, the only place a binding object
 * is created. bind looks up every view in a fixed order and stops at the first one it cannot find,
 * reporting that id in a NullPointerException, so a binding that reaches a caller never holds a
 * null field. The root view is exposed twice, through getRoot and through productCard.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.product.AddToCartButton;
import pl.com.ralmetra.centauros.product.BadgesView;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * which only bind calls after all lookups have succeeded.
 */
public final class ProductCardLayoutBinding implements ViewBinding {
  /**
   * Same object as productCard; it stays private so callers reach it through getRoot, whose return
   * type is ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout availabilitySection;

  @NonNull
  public final TextView availableSoon;

  @NonNull
  public final CardView cmpButton;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEndSmall;

  @NonNull
  public final Guideline guidelineHeightContent;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatTextView onlineAvailability;

  @NonNull
  public final LinearLayout priceComponent;

  /**
   * The price_component_* views are searched for from rootView like the rest, not from
   * priceComponent, so they are found wherever they sit under the root.
   */
  @NonNull
  public final TextView priceComponentActualPrice;

  @NonNull
  public final TextView priceComponentNewCrm;

  @NonNull
  public final TextView priceComponentNewPricePerMl;

  @NonNull
  public final TextView priceComponentOldPrice;

  @NonNull
  public final TextView priceComponentOldPricePerMl;

  @NonNull
  public final TextView priceComponentOmnibusPrice;

  @NonNull
  public final TextView priceOldPrice;

  @NonNull
  public final FloatingActionButton productAddToFavourite;

  /**
   * Not a child lookup: bind fills this with rootView cast to ConstraintLayout, so it is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout productCard;

  @NonNull
  public final AddToCartButton productCardAddToBasket;

  @NonNull
  public final BadgesView productCardBadges;

  @NonNull
  public final TextView productCardBrand;

  @NonNull
  public final TextView productCardCmpDescription;

  @NonNull
  public final TextView productCardGrammage;

  @NonNull
  public final ImageView productCardImage;

  @NonNull
  public final MaterialCardView productCardImageContainer;

  @NonNull
  public final TextView productCardName;

  @NonNull
  public final AppCompatTextView shopAvailability;

  @NonNull
  public final ConstraintLayout title;

  /**
   * Takes the views in the order bind collects them and stores each unchanged; nothing is checked
   * here, so the non-null guarantee rests entirely on bind.
   */
  private ProductCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout availabilitySection, @NonNull TextView availableSoon,
      @NonNull CardView cmpButton, @NonNull ConstraintLayout contentContainer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineEndSmall,
      @NonNull Guideline guidelineHeightContent, @NonNull Guideline guidelineStart,
      @NonNull AppCompatTextView onlineAvailability, @NonNull LinearLayout priceComponent,
      @NonNull TextView priceComponentActualPrice, @NonNull TextView priceComponentNewCrm,
      @NonNull TextView priceComponentNewPricePerMl, @NonNull TextView priceComponentOldPrice,
      @NonNull TextView priceComponentOldPricePerMl, @NonNull TextView priceComponentOmnibusPrice,
      @NonNull TextView priceOldPrice, @NonNull FloatingActionButton productAddToFavourite,
      @NonNull ConstraintLayout productCard, @NonNull AddToCartButton productCardAddToBasket,
      @NonNull BadgesView productCardBadges, @NonNull TextView productCardBrand,
      @NonNull TextView productCardCmpDescription, @NonNull TextView productCardGrammage,
      @NonNull ImageView productCardImage,
      @NonNull MaterialCardView productCardImageContainer, @NonNull TextView productCardName,
      @NonNull AppCompatTextView shopAvailability, @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.availabilitySection = availabilitySection;
    this.availableSoon = availableSoon;
    this.cmpButton = cmpButton;
    this.contentContainer = contentContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndSmall = guidelineEndSmall;
    this.guidelineHeightContent = guidelineHeightContent;
    this.guidelineStart = guidelineStart;
    this.onlineAvailability = onlineAvailability;
    this.priceComponent = priceComponent;
    this.priceComponentActualPrice = priceComponentActualPrice;
    this.priceComponentNewCrm = priceComponentNewCrm;
    this.priceComponentNewPricePerMl = priceComponentNewPricePerMl;
    this.priceComponentOldPrice = priceComponentOldPrice;
    this.priceComponentOldPricePerMl = priceComponentOldPricePerMl;
    this.priceComponentOmnibusPrice = priceComponentOmnibusPrice;
    this.priceOldPrice = priceOldPrice;
    this.productAddToFavourite = productAddToFavourite;
    this.productCard = productCard;
    this.productCardAddToBasket = productCardAddToBasket;
    this.productCardBadges = productCardBadges;
    this.productCardBrand = productCardBrand;
    this.productCardCmpDescription = productCardCmpDescription;
    this.productCardGrammage = productCardGrammage;
    this.productCardImage = productCardImage;
    this.productCardImageContainer = productCardImageContainer;
    this.productCardName = productCardName;
    this.shopAvailability = shopAvailability;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are not applied and the view
   * is attached nowhere; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws a NullPointerException after the layout has already been
   * inflated.
   */
  @NonNull
  public static ProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still lets
    // it build layout parameters for the root that suit that parent's type.
    View root = inflater.inflate(R.layout.product_card_layout, parent, false);
    // Attaching here instead of through the inflater means bind always gets the card root itself,
    // because LayoutInflater with attachToRoot true returns the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required ids, such as a card inflated elsewhere.
   * rootView must itself be a ConstraintLayout, or the cast for productCard throws
   * ClassCastException, which happens only after the first eighteen lookups have succeeded.
   */
  @NonNull
  public static ProductCardLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each search, so after a break it still names the view that was not found.
    int id;
    // The labelled block gives every failed lookup one exit: each break jumps to the error code
    // below, and success leaves through the return at the end of the block.
    missingId: {
      id = R.id.availability_section;
      // ViewBindings.findChildViewById searches the descendants of rootView but skips rootView
      // itself, which is why the root is taken by a cast instead. The result is cast to the
      // declared variable type, so a view with the right id but another class fails with
      // ClassCastException rather than the missing-id error.
      ConstraintLayout availabilitySection = ViewBindings.findChildViewById(rootView, id);
      if (availabilitySection == null) {
        break missingId;
      }

      // Only the first missing view in lookup order is reported; for example, if both
      // available_soon and title are absent, the message names available_soon.
      id = R.id.available_soon;
      TextView availableSoon = ViewBindings.findChildViewById(rootView, id);
      if (availableSoon == null) {
        break missingId;
      }

      id = R.id.cmp_button;
      CardView cmpButton = ViewBindings.findChildViewById(rootView, id);
      if (cmpButton == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineEndSmall;
      Guideline guidelineEndSmall = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndSmall == null) {
        break missingId;
      }

      id = R.id.guidelineHeightContent;
      Guideline guidelineHeightContent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeightContent == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.online_availability;
      AppCompatTextView onlineAvailability = ViewBindings.findChildViewById(rootView, id);
      if (onlineAvailability == null) {
        break missingId;
      }

      id = R.id.price_component;
      LinearLayout priceComponent = ViewBindings.findChildViewById(rootView, id);
      if (priceComponent == null) {
        break missingId;
      }

      id = R.id.price_component_actual_price;
      TextView priceComponentActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentActualPrice == null) {
        break missingId;
      }

      id = R.id.price_component_new_crm;
      TextView priceComponentNewCrm = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentNewCrm == null) {
        break missingId;
      }

      id = R.id.price_component_new_price_per_ml;
      TextView priceComponentNewPricePerMl = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentNewPricePerMl == null) {
        break missingId;
      }

      id = R.id.price_component_old_price;
      TextView priceComponentOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentOldPrice == null) {
        break missingId;
      }

      id = R.id.price_component_old_price_per_ml;
      TextView priceComponentOldPricePerMl = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentOldPricePerMl == null) {
        break missingId;
      }

      id = R.id.price_component_omnibus_price;
      TextView priceComponentOmnibusPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentOmnibusPrice == null) {
        break missingId;
      }

      id = R.id.price_old_price;
      TextView priceOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceOldPrice == null) {
        break missingId;
      }

      id = R.id.product_add_to_favourite;
      FloatingActionButton productAddToFavourite = ViewBindings.findChildViewById(rootView, id);
      if (productAddToFavourite == null) {
        break missingId;
      }

      // This cast sits between lookups, so with a root of another type any missing view later in
      // the order is never reported, because the ClassCastException comes first.
      ConstraintLayout productCard = (ConstraintLayout) rootView;

      id = R.id.product_card_add_to_basket;
      AddToCartButton productCardAddToBasket = ViewBindings.findChildViewById(rootView, id);
      if (productCardAddToBasket == null) {
        break missingId;
      }

      id = R.id.product_card_badges;
      BadgesView productCardBadges = ViewBindings.findChildViewById(rootView, id);
      if (productCardBadges == null) {
        break missingId;
      }

      id = R.id.product_card_brand;
      TextView productCardBrand = ViewBindings.findChildViewById(rootView, id);
      if (productCardBrand == null) {
        break missingId;
      }

      id = R.id.product_card_cmp_description;
      TextView productCardCmpDescription = ViewBindings.findChildViewById(rootView, id);
      if (productCardCmpDescription == null) {
        break missingId;
      }

      id = R.id.product_card_grammage;
      TextView productCardGrammage = ViewBindings.findChildViewById(rootView, id);
      if (productCardGrammage == null) {
        break missingId;
      }

      id = R.id.product_card_image;
      ImageView productCardImage = ViewBindings.findChildViewById(rootView, id);
      if (productCardImage == null) {
        break missingId;
      }

      id = R.id.product_card_image_container;
      MaterialCardView productCardImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (productCardImageContainer == null) {
        break missingId;
      }

      id = R.id.product_card_name;
      TextView productCardName = ViewBindings.findChildViewById(rootView, id);
      if (productCardName == null) {
        break missingId;
      }

      id = R.id.shop_availability;
      AppCompatTextView shopAvailability = ViewBindings.findChildViewById(rootView, id);
      if (shopAvailability == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view. The argument order must match the
      // constructor's parameters, since many neighbours share the type TextView and a swap would
      // still compile.
      return new ProductCardLayoutBinding((ConstraintLayout) rootView, availabilitySection,
          availableSoon, cmpButton, contentContainer, guidelineEnd, guidelineEndSmall,
          guidelineHeightContent, guidelineStart, onlineAvailability, priceComponent,
          priceComponentActualPrice, priceComponentNewCrm, priceComponentNewPricePerMl,
          priceComponentOldPrice, priceComponentOldPricePerMl, priceComponentOmnibusPrice,
          priceOldPrice, productAddToFavourite, productCard, productCardAddToBasket,
          productCardBadges, productCardBrand, productCardCmpDescription, productCardGrammage,
          productCardImage, productCardImageContainer, productCardName, shopAvailability, title);
    }
    // getResourceName gives the full package:type/entry name. For example, if only title is absent
    // the message is "Missing required view with ID: pl.com.ralmetra.centauros:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // On failure nothing is undone: when inflate was asked to attach, the incomplete card stays in
    // the parent, because addView ran before bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
