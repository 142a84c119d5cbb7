/*
 * Binds the holder_product_favorite layout, a ConstraintLayout, to twenty typed child references.
 * Either inflate overload inflates the layout without attaching it, optionally adds it to the
 * parent, and passes the root to bind. bind looks up each child by id in a fixed order and stops
 * at the first absent one, throwing with that id's resource name. Otherwise it hands all twenty
 * views to the private constructor, so an instance exists only when every view was found.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderProductFavoriteBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so this type must match the layout's root
   * element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableFrom;

  @NonNull
  public final TextView favouriteProductBadge;

  @NonNull
  public final TextView favouriteProductWithdrawnBadge;

  @NonNull
  public final AppCompatTextView lastLowerPriceLabel;

  /**
   * Declared only as View, so a view of any class with this id passes bind, and callers get no
   * narrower type.
   */
  @NonNull
  public final View marginEnd;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatTextView priceComponentNewCrm;

  /**
   * As a ConstraintLayout Group, a visibility set on it is applied to the views it references in
   * the layout.
   */
  @NonNull
  public final Group priceGroup;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  /**
   * Also a plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View productNoAvailable;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPricePerMl;

  @NonNull
  public final TextView productRegularPricePerMl;

  @NonNull
  public final TextView productUnit;

  @NonNull
  public final AppCompatTextView regularPrice;

  @NonNull
  public final LinearLayout regularPriceContainer;

  @NonNull
  public final AppCompatTextView regularPriceLabel;

  /**
   * Required like every other field, although only typed as View.
   */
  @NonNull
  public final View view13;

  /**
   * Private and called only from bind after every lookup succeeded, which is why each field can be
   * marked NonNull.
   */
  private HolderProductFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableFrom, @NonNull TextView favouriteProductBadge,
      @NonNull TextView favouriteProductWithdrawnBadge,
      @NonNull AppCompatTextView lastLowerPriceLabel, @NonNull View marginEnd,
      @NonNull AppCompatImageView menuIcon, @NonNull AppCompatTextView priceComponentNewCrm,
      @NonNull Group priceGroup, @NonNull TextView productDescription,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull View productNoAvailable, @NonNull TextView productPrice,
      @NonNull TextView productPricePerMl, @NonNull TextView productRegularPricePerMl,
      @NonNull TextView productUnit, @NonNull AppCompatTextView regularPrice,
      @NonNull LinearLayout regularPriceContainer, @NonNull AppCompatTextView regularPriceLabel,
      @NonNull View view13) {
    this.rootView = rootView;
    this.availableFrom = availableFrom;
    this.favouriteProductBadge = favouriteProductBadge;
    this.favouriteProductWithdrawnBadge = favouriteProductWithdrawnBadge;
    this.lastLowerPriceLabel = lastLowerPriceLabel;
    this.marginEnd = marginEnd;
    this.menuIcon = menuIcon;
    this.priceComponentNewCrm = priceComponentNewCrm;
    this.priceGroup = priceGroup;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
    this.productNoAvailable = productNoAvailable;
    this.productPrice = productPrice;
    this.productPricePerMl = productPricePerMl;
    this.productRegularPricePerMl = productRegularPricePerMl;
    this.productUnit = productUnit;
    this.regularPrice = regularPrice;
    this.regularPriceContainer = regularPriceContainer;
    this.regularPriceLabel = regularPriceLabel;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProductFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot create layout params for the root, so those in the
    // layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProductFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is a separate step, so attachToParent
    // true requires a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.holder_product_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are checked in this order, so when several are absent the message names the
      // earliest. For example, with both product_name and view13 missing, it names product_name.
      id = R.id.available_from;
      // findChildViewById is generic, so the declared local type sets the expected class. A view
      // of an incompatible class with this id fails with ClassCastException rather than being
      // reported as missing.
      TextView availableFrom = ViewBindings.findChildViewById(rootView, id);
      if (availableFrom == null) {
        break missingId;
      }

      id = R.id.favourite_product_badge;
      TextView favouriteProductBadge = ViewBindings.findChildViewById(rootView, id);
      if (favouriteProductBadge == null) {
        break missingId;
      }

      id = R.id.favourite_product_withdrawn_badge;
      TextView favouriteProductWithdrawnBadge = ViewBindings.findChildViewById(rootView, id);
      if (favouriteProductWithdrawnBadge == null) {
        break missingId;
      }

      id = R.id.last_lower_price_label;
      AppCompatTextView lastLowerPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastLowerPriceLabel == null) {
        break missingId;
      }

      id = R.id.margin_end;
      View marginEnd = ViewBindings.findChildViewById(rootView, id);
      if (marginEnd == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.price_component_new_crm;
      AppCompatTextView priceComponentNewCrm = ViewBindings.findChildViewById(rootView, id);
      if (priceComponentNewCrm == null) {
        break missingId;
      }

      id = R.id.price_group;
      // A Group is found like any other child view, so it must also carry the id in this layout.
      Group priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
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

      id = R.id.product_no_available;
      View productNoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (productNoAvailable == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_per_ml;
      TextView productPricePerMl = ViewBindings.findChildViewById(rootView, id);
      if (productPricePerMl == null) {
        break missingId;
      }

      id = R.id.product_regular_price_per_ml;
      TextView productRegularPricePerMl = ViewBindings.findChildViewById(rootView, id);
      if (productRegularPricePerMl == null) {
        break missingId;
      }

      id = R.id.product_unit;
      TextView productUnit = ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      id = R.id.regular_price;
      AppCompatTextView regularPrice = ViewBindings.findChildViewById(rootView, id);
      if (regularPrice == null) {
        break missingId;
      }

      id = R.id.regular_price_container;
      LinearLayout regularPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceContainer == null) {
        break missingId;
      }

      id = R.id.regular_price_label;
      AppCompatTextView regularPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceLabel == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The root cast runs last, so a root
      // of the wrong type throws ClassCastException only after every child was found.
      return new HolderProductFavoriteBinding((ConstraintLayout) rootView, availableFrom,
          favouriteProductBadge, favouriteProductWithdrawnBadge, lastLowerPriceLabel, marginEnd,
          menuIcon, priceComponentNewCrm, priceGroup, productDescription, productImage,
          productName, productNoAvailable, productPrice, productPricePerMl,
          productRegularPricePerMl, productUnit, regularPrice, regularPriceContainer,
          regularPriceLabel, view13);
    }
    // After a break, id holds the last value assigned, which is the id whose lookup returned null.
    // getResourceName formats it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it reaches callers of inflate or bind without any throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
