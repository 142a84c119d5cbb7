/*
 * Binds the view_holder_ingredients_category layout's name text, divider and two images to final
 * fields under a LinearLayout root. Both inflate overloads lead to bind, which looks up the four
 * children in declaration order. It builds the binding only when all are found, otherwise it
 * throws naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewHolderIngredientsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  /**
   * Typed as plain View, so any view class under the divider ID is accepted and no cast can fail
   * for this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView haveChildrenImg;

  @NonNull
  public final ImageView iconCategory;

  /**
   * Receives only non-null views, because bind returns early through the error path on any null
   * lookup.
   */
  private ViewHolderIngredientsCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryName, @NonNull View divider, @NonNull ImageView haveChildrenImg,
      @NonNull ImageView iconCategory) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.divider = divider;
    this.haveChildrenImg = haveChildrenImg;
    this.iconCategory = iconCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderIngredientsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without its layout width and height attributes until it is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderIngredientsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_holder_ingredients_category, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderIngredientsCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If category_name and divider are found but have_children_img is not, id holds
    // R.id.have_children_img when the block exits and that name is reported.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.have_children_img;
      ImageView haveChildrenImg = ViewBindings.findChildViewById(rootView, id);
      if (haveChildrenImg == null) {
        break missingId;
      }

      id = R.id.icon_category;
      ImageView iconCategory = ViewBindings.findChildViewById(rootView, id);
      if (iconCategory == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of any other class.
      return new ViewHolderIngredientsCategoryBinding((LinearLayout) rootView, categoryName,
          divider, haveChildrenImg, iconCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
