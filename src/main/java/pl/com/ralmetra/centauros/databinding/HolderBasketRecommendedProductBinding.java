/*
 * Inflates the holder_basket_recommended_product layout and collects eighteen of its descendant
 * views into public final fields. The root, typed as a card view, is held privately and returned
 * by getRoot. Both inflate overloads end in bind, which is also the entry point when the view was
 * inflated elsewhere. bind checks each id in a fixed order and stops at the first one it cannot
 * find, then throws an exception carrying that id's resource name. Because the only constructor is
 * private and runs only after every lookup succeeds, each field of an instance refers to a view
 * that bind found.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basket.views.ProductPrice;

public final class HolderBasketRecommendedProductBinding implements ViewBinding {
  /**
   * Kept as the card type so getRoot can return it without a cast; it is the same object that was
   * passed to bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final NestedScrollView containerPromo;

  @NonNull
  public final ConstraintLayout photoContainer;

  @NonNull
  public final ProductPrice priceComponentActualPrice;

  @NonNull
  public final AppCompatTextView priceComponentNewCrm;

  @NonNull
  public final AppCompatTextView priceComponentOldPrice;

  @NonNull
  public final AppCompatTextView priceComponentOmnibusPrice;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final FloatingActionButton productAddToBasket;

  @NonNull
  public final ImageButton productAddToFavorite;

  @NonNull
  public final TextView productBrand;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPerUnit;

  @NonNull
  public final TextView productUnit;

  @NonNull
  public final TextView promoFeel;

  @NonNull
  public final TextView promoGreat;

  @NonNull
  public final TextView promoNew;

  @NonNull
  public final TextView promoUnique;

  /**
   * Private, so instances come only from bind. When a view is added, the field list, this
   * parameter list and the constructor call in bind must be extended together, in the same order.
   */
  private HolderBasketRecommendedProductBinding(@NonNull MaterialCardView rootView,
      @NonNull NestedScrollView containerPromo, @NonNull ConstraintLayout photoContainer,
      @NonNull ProductPrice priceComponentActualPrice,
      @NonNull AppCompatTextView priceComponentNewCrm,
      @NonNull AppCompatTextView priceComponentOldPrice,
      @NonNull AppCompatTextView priceComponentOmnibusPrice, @NonNull LinearLayout priceContainer,
      @NonNull FloatingActionButton productAddToBasket,
      @NonNull ImageButton productAddToFavorite, @NonNull TextView productBrand,
      @NonNull ImageView productImage, @NonNull TextView productName, @NonNull TextView productPerUnit,
      @NonNull TextView productUnit, @NonNull TextView promoFeel, @NonNull TextView promoGreat,
      @NonNull TextView promoNew, @NonNull TextView promoUnique) {
    this.rootView = rootView;
    this.containerPromo = containerPromo;
    this.photoContainer = photoContainer;
    this.priceComponentActualPrice = priceComponentActualPrice;
    this.priceComponentNewCrm = priceComponentNewCrm;
    this.priceComponentOldPrice = priceComponentOldPrice;
    this.priceComponentOmnibusPrice = priceComponentOmnibusPrice;
    this.priceContainer = priceContainer;
    this.productAddToBasket = productAddToBasket;
    this.productAddToFavorite = productAddToFavorite;
    this.productBrand = productBrand;
    this.productImage = productImage;
    this.productName = productName;
    this.productPerUnit = productPerUnit;
    this.productUnit = productUnit;
    this.promoFeel = promoFeel;
    this.promoGreat = promoGreat;
    this.promoNew = promoNew;
    this.promoUnique = promoUnique;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the layout_
   * attributes on the root in the XML are not applied.
   */
  @NonNull
  public static HolderBasketRecommendedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBasketRecommendedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and uses the parent only to supply layout params. Attaching
    // happens separately below so that bind receives the inflated root itself, not the parent,
    // which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.holder_basket_recommended_product, parent, false);
    // When attachToParent is true the parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBasketRecommendedProductBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it is the first id that was not found, and it
    // names the view in the error message.
    int id;
    // Every successful path returns from inside this block, so the code after it runs only when a
    // lookup breaks out.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both product_name and
      // promo_new were absent, only product_name would be reported, because it is checked first.
      id = R.id.container_promo;
      // findChildViewById searches below the root and yields null when the id is absent. If a view
      // with this id exists but has another type, the implicit generic cast throws
      // ClassCastException on this assignment.
      NestedScrollView containerPromo = ViewBindings.findChildViewById(rootView, id);
      if (containerPromo == null) {
        break missingId;
      }

      id = R.id.photo_container;
      ConstraintLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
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

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.product_add_to_basket;
      FloatingActionButton productAddToBasket = ViewBindings.findChildViewById(rootView, id);
      if (productAddToBasket == null) {
        break missingId;
      }

      id = R.id.product_add_to_favorite;
      ImageButton productAddToFavorite = ViewBindings.findChildViewById(rootView, id);
      if (productAddToFavorite == null) {
        break missingId;
      }

      id = R.id.product_brand;
      TextView productBrand = ViewBindings.findChildViewById(rootView, id);
      if (productBrand == null) {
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

      id = R.id.product_per_unit;
      TextView productPerUnit = ViewBindings.findChildViewById(rootView, id);
      if (productPerUnit == null) {
        break missingId;
      }

      id = R.id.product_unit;
      TextView productUnit = ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      id = R.id.promo_feel;
      TextView promoFeel = ViewBindings.findChildViewById(rootView, id);
      if (promoFeel == null) {
        break missingId;
      }

      id = R.id.promo_great;
      TextView promoGreat = ViewBindings.findChildViewById(rootView, id);
      if (promoGreat == null) {
        break missingId;
      }

      id = R.id.promo_new;
      TextView promoNew = ViewBindings.findChildViewById(rootView, id);
      if (promoNew == null) {
        break missingId;
      }

      id = R.id.promo_unique;
      TextView promoUnique = ViewBindings.findChildViewById(rootView, id);
      if (promoUnique == null) {
        break missingId;
      }

      // The root is cast to the card type, so binding a view whose root is any other class throws
      // ClassCastException, and only after all the child lookups have passed.
      return new HolderBasketRecommendedProductBinding((MaterialCardView) rootView, containerPromo,
          photoContainer, priceComponentActualPrice, priceComponentNewCrm, priceComponentOldPrice,
          priceComponentOmnibusPrice, priceContainer, productAddToBasket, productAddToFavorite,
          productBrand, productImage, productName, productPerUnit, productUnit, promoFeel,
          promoGreat, promoNew, promoUnique);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message can be
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a missing view fails at bind time, not later when one of the fields is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
