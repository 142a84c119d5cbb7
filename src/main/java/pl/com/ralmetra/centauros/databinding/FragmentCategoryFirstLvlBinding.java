/*
 * Binds the fragment_category_first_lvl layout, rooted in a NestedScrollView, to the
 * category_first_lvl_list and category_recommended_list RecyclerViews and the
 * category_recommended_title text. inflate builds the tree and calls bind, which resolves the
 * three children in that order. bind returns an instance holding them and the root. A missing
 * child ends in a NullPointerException carrying its resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class FragmentCategoryFirstLvlBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView categoryFirstLvlList;

  @NonNull
  public final RecyclerView categoryRecommendedList;

  @NonNull
  public final TextView categoryRecommendedTitle;

  private FragmentCategoryFirstLvlBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView categoryFirstLvlList,
      @NonNull RecyclerView categoryRecommendedList,
      @NonNull TextView categoryRecommendedTitle) {
    this.rootView = rootView;
    this.categoryFirstLvlList = categoryFirstLvlList;
    this.categoryRecommendedList = categoryRecommendedList;
    this.categoryRecommendedTitle = categoryRecommendedTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll view itself, narrowed from the View type in ViewBinding so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static FragmentCategoryFirstLvlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryFirstLvlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_first_lvl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root whether or not it was just added to the parent, so
    // attaching has no effect on the lookups.
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryFirstLvlBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.category_first_lvl_list;
      RecyclerView categoryFirstLvlList = ViewBindings.findChildViewById(rootView, id);
      if (categoryFirstLvlList == null) {
        break missingId;
      }

      id = R.id.category_recommended_list;
      RecyclerView categoryRecommendedList = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecommendedList == null) {
        break missingId;
      }

      id = R.id.category_recommended_title;
      TextView categoryRecommendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecommendedTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast is done only after all three lookups succeed. A root of another
      // type therefore fails with a ClassCastException rather than the missing-view error.
      return new FragmentCategoryFirstLvlBinding((NestedScrollView) rootView, categoryFirstLvlList,
          categoryRecommendedList, categoryRecommendedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
