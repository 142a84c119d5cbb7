/*
 * Binds the item_category layout. The layout holds two name labels (plain and bold), a count, two
 * image views and a nested LinearLayout under a LinearLayout root. Both inflate overloads go to
 * bind, which resolves the six views in a fixed order and stops at the first one missing. The
 * exception then carries that view's resource name, so views later in the order are not checked.
 * The finished holder holds all six plus the root.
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

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView categoryNameBold;

  /**
   * A LinearLayout found below the root, separate from the root LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout containerText;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView haveChildrenImg;

  @NonNull
  public final ImageView selectCheck;

  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryName,
      @NonNull TextView categoryNameBold, @NonNull LinearLayout containerText,
      @NonNull TextView count, @NonNull ImageView haveChildrenImg, @NonNull ImageView selectCheck) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.categoryNameBold = categoryNameBold;
    this.containerText = containerText;
    this.count = count;
    this.haveChildrenImg = haveChildrenImg;
    this.selectCheck = selectCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, so the inflater returns the item root.
    // Attaching happens through addView below when requested.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Order matters for error reporting. If category_name and count are both absent, only
      // category_name is reported.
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

      // The nested container is typed as LinearLayout; a view of another type under this id throws
      // ClassCastException at this lookup.
      id = R.id.container_text;
      LinearLayout containerText = ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.have_children_img;
      ImageView haveChildrenImg = ViewBindings.findChildViewById(rootView, id);
      if (haveChildrenImg == null) {
        break missingId;
      }

      id = R.id.select_check;
      ImageView selectCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectCheck == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root cast is unchecked, so a root
      // that is not a LinearLayout fails here.
      return new ItemCategoryBinding((LinearLayout) rootView, categoryName, categoryNameBold,
          containerText, count, haveChildrenImg, selectCheck);
    }
    // id is the last id assigned before the break. For example, a layout missing only select_check
    // passes five checks and reports select_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
