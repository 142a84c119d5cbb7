/*
 * Gives typed, non-null references to the views of one adapter_category_level_2 item. inflate
 * builds the layout and hands its root to bind. bind finds the divider, image and name views by id
 * and takes linearLayout9 from the root itself. The references go into final fields, and bind
 * throws for the first child it cannot find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class AdapterCategoryLevel2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryDivider;

  @NonNull
  public final ImageView categoryItemList;

  @NonNull
  public final TextView categoryItemName;

  /**
   * Filled by casting rootView rather than by lookup, so it is the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout linearLayout9;

  /**
   * Only bind calls this, after the three lookups succeeded.
   */
  private AdapterCategoryLevel2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryDivider, @NonNull ImageView categoryItemList,
      @NonNull TextView categoryItemName, @NonNull ConstraintLayout linearLayout9) {
    this.rootView = rootView;
    this.categoryDivider = categoryDivider;
    this.categoryItemList = categoryItemList;
    this.categoryItemName = categoryItemName;
    this.linearLayout9 = linearLayout9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCategoryLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since parent.addView is called on it.
   */
  @NonNull
  public static AdapterCategoryLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done apart from inflation so the inflater returns the item root, which bind
    // needs.
    View root = inflater.inflate(R.layout.adapter_category_level_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCategoryLevel2Binding bind(@NonNull View rootView) {
    int id;
    // Ids are stored before each lookup, so after a break id names the view that was missing.
    missingId: {
      id = R.id.category_divider;
      View categoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoryDivider == null) {
        break missingId;
      }

      id = R.id.category_item_list;
      ImageView categoryItemList = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemList == null) {
        break missingId;
      }

      id = R.id.category_item_name;
      TextView categoryItemName = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemName == null) {
        break missingId;
      }

      // This cast runs only after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException, not with a missing-view error.
      ConstraintLayout linearLayout9 = (ConstraintLayout) rootView;

      return new AdapterCategoryLevel2Binding((ConstraintLayout) rootView, categoryDivider,
          categoryItemList, categoryItemName, linearLayout9);
    }
    // The raw id is turned into its resource name so the exception message reads as a view id, not
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
