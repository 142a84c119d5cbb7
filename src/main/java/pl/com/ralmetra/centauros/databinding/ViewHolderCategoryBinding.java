/*
 * Binds the view_holder_category layout: two TextViews for the category name in normal and bold
 * form, plus two ImageViews with ids have_children_img and icon_category. inflate builds the tree
 * and calls bind, which resolves the four ids in order. bind calls the private constructor only
 * when all four are found. The same binding class serves both a fresh inflate and a tree created
 * by a RecyclerView adapter's own inflation, via bind.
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

/**
 * Binding for view_holder_category with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ViewHolderCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both name TextViews are bound together. Which one is shown is left to the calling code.
   */
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView categoryNameBold;

  @NonNull
  public final ImageView haveChildrenImg;

  @NonNull
  public final ImageView iconCategory;

  /**
   * categoryName and categoryNameBold share the TextView type, as do the two ImageViews. Swapping
   * them in the call from bind would compile and silently wire the wrong views.
   */
  private ViewHolderCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryName, @NonNull TextView categoryNameBold,
      @NonNull ImageView haveChildrenImg, @NonNull ImageView iconCategory) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.categoryNameBold = categoryNameBold;
    this.haveChildrenImg = haveChildrenImg;
    this.iconCategory = iconCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent. The root then has no LayoutParams until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups go category_name, category_name_bold, have_children_img, icon_category. Only the
      // first absent one is reported.
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_name_bold;
      TextView categoryNameBold = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameBold == null) {
        break missingId;
      }

      // A view with this id that is not an ImageView fails with a ClassCastException here, not
      // with the missing-view message.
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

      // Reached only after all four lookups succeed. The root must be a LinearLayout for the cast
      // to pass.
      return new ViewHolderCategoryBinding((LinearLayout) rootView,
          categoryName, categoryNameBold, haveChildrenImg, iconCategory);
    }
    // Turns the failing id into a resource name such as <package>:id/icon_category for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
