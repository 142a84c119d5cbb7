/*
 * Gives typed access to the views of the color-variants bottom dialog, whose root is a
 * CoordinatorLayout. inflate builds R.layout.dialog_color_variants_bottom and calls bind. bind
 * looks up twelve child views in a fixed order and stops at the first one that is absent. The root
 * is stored twice: in the private root field that getRoot returns and in the public rootView
 * field. Both hold the same object, so callers can reach it through the ViewBinding interface or
 * directly as a field.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class DialogColorVariantsBottomBinding implements ViewBinding {
  /**
   * Same object as the public rootView field. This copy is the one getRoot returns.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final MaterialButton chooseButton;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FrameLayout confirmButtonContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView menuItems;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ConstraintLayout productInfoContainer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productWeight;

  /**
   * Not filled by a child lookup. bind stores the root view itself here, cast to
   * CoordinatorLayout, so it equals root.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Declared as plain View, so whatever view type carries the shadowTop id satisfies bind.
   */
  @NonNull
  public final View shadowTop;

  @NonNull
  public final CardView topLine;

  private DialogColorVariantsBottomBinding(@NonNull CoordinatorLayout root,
      @NonNull MaterialButton chooseButton, @NonNull AppCompatImageView close,
      @NonNull FrameLayout confirmButtonContainer, @NonNull TextView description,
      @NonNull RecyclerView menuItems, @NonNull TextView productDescription,
      @NonNull ImageView productImage, @NonNull ConstraintLayout productInfoContainer,
      @NonNull TextView productName, @NonNull TextView productWeight,
      @NonNull CoordinatorLayout rootView, @NonNull View shadowTop, @NonNull CardView topLine) {
    this.root = root;
    this.chooseButton = chooseButton;
    this.close = close;
    this.confirmButtonContainer = confirmButtonContainer;
    this.description = description;
    this.menuItems = menuItems;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productInfoContainer = productInfoContainer;
    this.productName = productName;
    this.productWeight = productWeight;
    this.rootView = rootView;
    this.shadowTop = shadowTop;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogColorVariantsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are not applied, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorVariantsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToRoot is false, so inflate returns the
    // layout root itself, and that root is what bind needs.
    View root = inflater.inflate(R.layout.dialog_color_variants_bottom, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorVariantsBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step assigns id first. A break therefore leaves id naming the view that was not found,
    // and the code falls through to the exception below.
    missingId: {
      id = R.id.choose_button;
      MaterialButton chooseButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseButton == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm_button_container;
      FrameLayout confirmButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.menu_items;
      RecyclerView menuItems = ViewBindings.findChildViewById(rootView, id);
      if (menuItems == null) {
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

      id = R.id.product_info_container;
      ConstraintLayout productInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoContainer == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_weight;
      TextView productWeight = ViewBindings.findChildViewById(rootView, id);
      if (productWeight == null) {
        break missingId;
      }

      // This cast runs before the shadowTop and top_line lookups. A root that is not a
      // CoordinatorLayout throws ClassCastException here, even if either of those views is also
      // missing.
      CoordinatorLayout rootView1 = (CoordinatorLayout) rootView;

      id = R.id.shadowTop;
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      id = R.id.top_line;
      CardView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The same root object is passed twice: cast here for the private root field, and as
      // rootView1 for the public rootView field.
      return new DialogColorVariantsBottomBinding((CoordinatorLayout) rootView, chooseButton, close,
          confirmButtonContainer, description, menuItems, productDescription, productImage,
          productInfoContainer, productName, productWeight, rootView1, shadowTop, topLine);
    }
    // Example: if menu_items is absent, the four lookups before it succeed and id stays
    // R.id.menu_items. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
