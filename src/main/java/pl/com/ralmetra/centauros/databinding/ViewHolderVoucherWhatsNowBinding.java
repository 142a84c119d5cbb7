/*
 * Binds a ConstraintLayout-rooted layout with twelve required children: a header text, a divider,
 * a description container, a nested ConstraintLayout, and the image, name, description,
 * availability, price and three label views. Callers reach bind through either inflate overload,
 * or call it directly on a tree inflated elsewhere. bind resolves the twelve ids in a fixed order,
 * stops at the first one it cannot find and throws NullPointerException naming it. Only when all
 * twelve are present does it build the binding, which holds the root and each child as final
 * fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewHolderVoucherWhatsNowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout descriptionText;

  /**
   * It is held as a plain View, so a view of any type with id divider is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppCompatTextView lastLowerPriceLabel;

  @NonNull
  public final AppCompatTextView priceComponentNewCrm;

  @NonNull
  public final TextView productAvailability;

  /**
   * This ConstraintLayout is found below the root and is a different object from rootView; its
   * declared type must match the view with id product_container.
   */
  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final AppCompatTextView regularPriceLabel;

  /**
   * The twelve child parameters follow rootView in field order, and bind passes them by position,
   * so any reordering here needs the same change in bind's constructor call.
   */
  private ViewHolderVoucherWhatsNowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout descriptionText, @NonNull View divider, @NonNull TextView headerText,
      @NonNull AppCompatTextView lastLowerPriceLabel,
      @NonNull AppCompatTextView priceComponentNewCrm, @NonNull TextView productAvailability,
      @NonNull ConstraintLayout productContainer, @NonNull TextView productDescription,
      @NonNull ImageView productImage, @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull AppCompatTextView regularPriceLabel) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.headerText = headerText;
    this.lastLowerPriceLabel = lastLowerPriceLabel;
    this.priceComponentNewCrm = priceComponentNewCrm;
    this.productAvailability = productAvailability;
    this.productContainer = productContainer;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.regularPriceLabel = regularPriceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderVoucherWhatsNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderVoucherWhatsNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching, then calling addView, keeps parent's layout
    // parameters while this method controls attachment; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_voucher_whats_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderVoucherWhatsNowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order. For example, if product_image and product_price are both
      // absent, the first eight lookups succeed, the ninth stores product_image's id and breaks
      // out, and product_price is never checked.
      LinearLayout descriptionText = ViewBindings.findChildViewById(rootView, R.id.description_text);
      if (descriptionText == null) {
        id = R.id.description_text;
        break missingId;
      }
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      TextView headerText = ViewBindings.findChildViewById(rootView, R.id.header_text);
      if (headerText == null) {
        id = R.id.header_text;
        break missingId;
      }
      // The field is typed AppCompatTextView, so the view with this id must be that class or a
      // subclass, else ClassCastException is thrown instead of the missing-id exception.
      AppCompatTextView lastLowerPriceLabel = ViewBindings.findChildViewById(rootView,
          R.id.last_lower_price_label);
      if (lastLowerPriceLabel == null) {
        id = R.id.last_lower_price_label;
        break missingId;
      }
      AppCompatTextView priceComponentNewCrm = ViewBindings.findChildViewById(rootView,
          R.id.price_component_new_crm);
      if (priceComponentNewCrm == null) {
        id = R.id.price_component_new_crm;
        break missingId;
      }
      TextView productAvailability = ViewBindings.findChildViewById(rootView,
          R.id.product_availability);
      if (productAvailability == null) {
        id = R.id.product_availability;
        break missingId;
      }
      ConstraintLayout productContainer = ViewBindings.findChildViewById(rootView,
          R.id.product_container);
      if (productContainer == null) {
        id = R.id.product_container;
        break missingId;
      }
      TextView productDescription = ViewBindings.findChildViewById(rootView,
          R.id.product_description);
      if (productDescription == null) {
        id = R.id.product_description;
        break missingId;
      }
      ImageView productImage = ViewBindings.findChildViewById(rootView, R.id.product_image);
      if (productImage == null) {
        id = R.id.product_image;
        break missingId;
      }
      TextView productName = ViewBindings.findChildViewById(rootView, R.id.product_name);
      if (productName == null) {
        id = R.id.product_name;
        break missingId;
      }
      TextView productPrice = ViewBindings.findChildViewById(rootView, R.id.product_price);
      if (productPrice == null) {
        id = R.id.product_price;
        break missingId;
      }
      AppCompatTextView regularPriceLabel = ViewBindings.findChildViewById(rootView,
          R.id.regular_price_label);
      if (regularPriceLabel == null) {
        id = R.id.regular_price_label;
        break missingId;
      }
      // This line is reached only after all twelve checks pass; the root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ViewHolderVoucherWhatsNowBinding((ConstraintLayout) rootView, descriptionText,
          divider, headerText, lastLowerPriceLabel, priceComponentNewCrm, productAvailability,
          productContainer, productDescription, productImage, productName, productPrice,
          regularPriceLabel);
    }
    // This line is reached only through break, with id holding the first missing id;
    // getResourceName turns it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
