/*
 * Holds the ConstraintLayout root of viewholder_promotion and its thirteen required child views.
 * These include text views, images, a FloatingActionButton, a ProgressBar and a PriceComponentNew.
 * Both inflate overloads inflate the layout without attaching it and pass the root to bind. bind
 * finds every child in a fixed order and constructs the binding only when all thirteen are
 * present. A missing child ends the lookup with a NullPointerException naming its resource ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.PriceComponentNew;

public final class ViewholderPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableFrom;

  @NonNull
  public final TextView cmpDescription;

  @NonNull
  public final TextView cmpDescriptionBadge;

  @NonNull
  public final AppCompatImageView cmpDescriptionPromoImage;

  @NonNull
  public final LinearLayout cmpDescriptionSection;

  @NonNull
  public final ImageView holderPromotionImage;

  @NonNull
  public final TextView holderPromotionName1;

  @NonNull
  public final TextView holderPromotionNameDesciption;

  @NonNull
  public final TextView holderPromotionUnit;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View imageBackground;

  @NonNull
  public final FloatingActionButton productAddToList;

  @NonNull
  public final ProgressBar productListPlusProgressBar;

  @NonNull
  public final PriceComponentNew productPriceComponent;

  /**
   * Private, so bind is the only creator and every field is known to be non-null once an instance
   * exists.
   */
  private ViewholderPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableFrom, @NonNull TextView cmpDescription,
      @NonNull TextView cmpDescriptionBadge, @NonNull AppCompatImageView cmpDescriptionPromoImage,
      @NonNull LinearLayout cmpDescriptionSection, @NonNull ImageView holderPromotionImage,
      @NonNull TextView holderPromotionName1, @NonNull TextView holderPromotionNameDesciption,
      @NonNull TextView holderPromotionUnit, @NonNull View imageBackground,
      @NonNull FloatingActionButton productAddToList,
      @NonNull ProgressBar productListPlusProgressBar,
      @NonNull PriceComponentNew productPriceComponent) {
    this.rootView = rootView;
    this.availableFrom = availableFrom;
    this.cmpDescription = cmpDescription;
    this.cmpDescriptionBadge = cmpDescriptionBadge;
    this.cmpDescriptionPromoImage = cmpDescriptionPromoImage;
    this.cmpDescriptionSection = cmpDescriptionSection;
    this.holderPromotionImage = holderPromotionImage;
    this.holderPromotionName1 = holderPromotionName1;
    this.holderPromotionNameDesciption = holderPromotionNameDesciption;
    this.holderPromotionUnit = holderPromotionUnit;
    this.imageBackground = imageBackground;
    this.productAddToList = productAddToList;
    this.productListPlusProgressBar = productListPlusProgressBar;
    this.productPriceComponent = productPriceComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved into LayoutParams, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; parent is used
    // only for LayoutParams.
    View root = inflater.inflate(R.layout.viewholder_promotion, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPromotionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left it still names the view whose lookup
    // failed.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the error path. Reaching the return statement means all thirteen views were
    // found.
    missingId: {
      id = R.id.available_from;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this ID but of another class raises ClassCastException here rather than a null.
      TextView availableFrom = ViewBindings.findChildViewById(rootView, R.id.available_from);
      if (availableFrom == null) {
        break missingId;
      }

      id = R.id.cmp_description;
      TextView cmpDescription = ViewBindings.findChildViewById(rootView, R.id.cmp_description);
      if (cmpDescription == null) {
        break missingId;
      }

      // Lookups stop at the first null. If both cmp_description_badge and image_background are
      // missing, only cmp_description_badge is reported, because the later lookups never run.
      id = R.id.cmp_description_badge;
      TextView cmpDescriptionBadge = ViewBindings.findChildViewById(rootView, R.id.cmp_description_badge);
      if (cmpDescriptionBadge == null) {
        break missingId;
      }

      id = R.id.cmp_description_promo_image;
      AppCompatImageView cmpDescriptionPromoImage = ViewBindings.findChildViewById(rootView, R.id.cmp_description_promo_image);
      if (cmpDescriptionPromoImage == null) {
        break missingId;
      }

      id = R.id.cmp_description_section;
      LinearLayout cmpDescriptionSection = ViewBindings.findChildViewById(rootView, R.id.cmp_description_section);
      if (cmpDescriptionSection == null) {
        break missingId;
      }

      id = R.id.holder_promotion_image;
      ImageView holderPromotionImage = ViewBindings.findChildViewById(rootView, R.id.holder_promotion_image);
      if (holderPromotionImage == null) {
        break missingId;
      }

      id = R.id.holder_promotion_name_1;
      TextView holderPromotionName1 = ViewBindings.findChildViewById(rootView, R.id.holder_promotion_name_1);
      if (holderPromotionName1 == null) {
        break missingId;
      }

      id = R.id.holder_promotion_name_desciption;
      TextView holderPromotionNameDesciption = ViewBindings.findChildViewById(rootView, R.id.holder_promotion_name_desciption);
      if (holderPromotionNameDesciption == null) {
        break missingId;
      }

      id = R.id.holder_promotion_unit;
      TextView holderPromotionUnit = ViewBindings.findChildViewById(rootView, R.id.holder_promotion_unit);
      if (holderPromotionUnit == null) {
        break missingId;
      }

      id = R.id.image_background;
      View imageBackground = ViewBindings.findChildViewById(rootView, R.id.image_background);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.product_add_to_list;
      FloatingActionButton productAddToList = ViewBindings.findChildViewById(rootView, R.id.product_add_to_list);
      if (productAddToList == null) {
        break missingId;
      }

      id = R.id.product_list_plus_progress_bar;
      ProgressBar productListPlusProgressBar = ViewBindings.findChildViewById(rootView, R.id.product_list_plus_progress_bar);
      if (productListPlusProgressBar == null) {
        break missingId;
      }

      id = R.id.product_price_component;
      // This is the last check; once it passes, all thirteen locals are non-null for the
      // constructor call below.
      PriceComponentNew productPriceComponent = ViewBindings.findChildViewById(rootView, R.id.product_price_component);
      if (productPriceComponent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewholderPromotionBinding((ConstraintLayout) rootView, availableFrom,
          cmpDescription, cmpDescriptionBadge, cmpDescriptionPromoImage, cmpDescriptionSection,
          holderPromotionImage, holderPromotionName1, holderPromotionNameDesciption,
          holderPromotionUnit, imageBackground, productAddToList, productListPlusProgressBar,
          productPriceComponent);
    }
    // getResourceName returns "package:type/entry". For example, a missing product_add_to_list
    // gives a message ending in ":id/product_add_to_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
