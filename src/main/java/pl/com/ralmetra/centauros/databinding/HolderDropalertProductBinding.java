/*
 * Binds the holder_dropalert_product layout, a product card with image, brand, name, grammage,
 * price texts, badges, availability texts, a favourite button and an add-to-basket button, to
 * typed final fields. Control always reaches bind: the one-argument inflate delegates to the
 * three-argument one, which inflates and then binds. bind checks the required ids one by one in a
 * fixed order and returns a binding only when all are present; otherwise it throws naming the
 * first absent id. The root view fills two fields, rootView and productCard, so the two refer to
 * the same view.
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

public final class HolderDropalertProductBinding implements ViewBinding {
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

  @NonNull
  public final TextView priceComponentActualPrice;

  @NonNull
  public final TextView priceComponentNewCrm;

  @NonNull
  public final TextView priceComponentNewPricePerMl;

  @NonNull
  public final TextView priceComponentOldPrice;

  @NonNull
  public final TextView priceComponentOmnibusPrice;

  @NonNull
  public final FloatingActionButton productAddToFavourite;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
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
   * Many parameters share the TextView or ConstraintLayout type, so swapping two arguments of the
   * same type would still compile but bind the wrong views; bind passes them in exactly this
   * order.
   */
  private HolderDropalertProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout availabilitySection, @NonNull TextView availableSoon,
      @NonNull CardView cmpButton, @NonNull ConstraintLayout contentContainer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineEndSmall,
      @NonNull Guideline guidelineHeightContent, @NonNull Guideline guidelineStart,
      @NonNull AppCompatTextView onlineAvailability, @NonNull LinearLayout priceComponent,
      @NonNull TextView priceComponentActualPrice, @NonNull TextView priceComponentNewCrm,
      @NonNull TextView priceComponentNewPricePerMl, @NonNull TextView priceComponentOldPrice,
      @NonNull TextView priceComponentOmnibusPrice,
      @NonNull FloatingActionButton productAddToFavourite, @NonNull ConstraintLayout productCard,
      @NonNull AddToCartButton productCardAddToBasket, @NonNull BadgesView productCardBadges,
      @NonNull TextView productCardBrand, @NonNull TextView productCardCmpDescription,
      @NonNull TextView productCardGrammage, @NonNull ImageView productCardImage,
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
    this.priceComponentOmnibusPrice = priceComponentOmnibusPrice;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDropalertProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout parameters are not applied, and the caller has to
    // add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDropalertProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a supplied parent only provides layout parameters, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.holder_dropalert_product, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Errors from bind propagate unchanged, and the layout was already inflated (and, if attach
    // was true, already added to parent) before bind runs.
    return bind(root);
  }

  @NonNull
  public static HolderDropalertProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported. For example, if both available_soon and title
      // are missing, the break happens at available_soon and id still holds that value when the
      // message is built.
      id = R.id.availability_section;
      ConstraintLayout availabilitySection = ViewBindings.findChildViewById(rootView, id);
      if (availabilitySection == null) {
        break missingId;
      }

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

      // Guidelines are required like any other view; removing one from the layout makes bind throw
      // even though it draws nothing.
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
      // The result is typed AppCompatTextView, so a plain TextView under this id would fail with
      // ClassCastException at this assignment rather than reaching the null check.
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

      id = R.id.price_component_omnibus_price;
      TextView priceComponentOmnibusPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentOmnibusPrice == null) {
        break missingId;
      }

      id = R.id.product_add_to_favourite;
      FloatingActionButton productAddToFavourite = ViewBindings.findChildViewById(rootView, id);
      if (productAddToFavourite == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, never the root itself, so the card that
      // is the root is taken by cast instead of by lookup. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout productCard = (ConstraintLayout) rootView;

      id = R.id.product_card_add_to_basket;
      // AddToCartButton is an app view class; the layout must declare a view of that class under
      // this id, or the typed assignment fails with ClassCastException.
      AddToCartButton productCardAddToBasket = ViewBindings.findChildViewById(rootView, id);
      if (productCardAddToBasket == null) {
        break missingId;
      }

      id = R.id.product_card_badges;
      // The same typing rule holds for BadgesView: a different view class under this id fails at
      // the assignment.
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
      // This is the final check; once it passes, every required reference is non-null.
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast a second time and passed as both rootView and productCard.
      return new HolderDropalertProductBinding((ConstraintLayout) rootView, availabilitySection,
          availableSoon, cmpButton, contentContainer, guidelineEnd, guidelineEndSmall,
          guidelineHeightContent, guidelineStart, onlineAvailability, priceComponent,
          priceComponentActualPrice, priceComponentNewCrm, priceComponentNewPricePerMl,
          priceComponentOldPrice, priceComponentOmnibusPrice, productAddToFavourite, productCard,
          productCardAddToBasket, productCardBadges, productCardBrand, productCardCmpDescription,
          productCardGrammage, productCardImage, productCardImageContainer, productCardName,
          shopAvailability, title);
    }
    // getResourceName gives the full name, e.g. "pl.com.ralmetra.centauros:id/shop_availability",
    // for the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: the exception is thrown before any binding object exists, and
    // its message carries the full resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
