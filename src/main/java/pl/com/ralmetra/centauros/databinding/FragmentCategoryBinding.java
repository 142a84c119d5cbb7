/*
 * Binds the fragment_category layout, whose root is a LinearLayout, to six child views: two
 * back-category rows with their name texts, a RecyclerView and a shadow view. bind looks the
 * children up one by one in the order of its statements and stops at the first one missing. A
 * layout lacking several of them therefore reports only the earliest in that order. inflate is the
 * usual entry point, while bind alone can wrap a view tree inflated elsewhere, as long as its root
 * is a LinearLayout.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backCategory;

  @NonNull
  public final TextView backCategoryName;

  @NonNull
  public final TextView backCategoryNameNew;

  @NonNull
  public final LinearLayout backCategoryNew;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * shadow is typed as a plain View, so bind accepts any view class under that id.
   */
  @NonNull
  public final View shadow;

  private FragmentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backCategory, @NonNull TextView backCategoryName,
      @NonNull TextView backCategoryNameNew, @NonNull LinearLayout backCategoryNew,
      @NonNull RecyclerView recyclerView, @NonNull View shadow) {
    this.rootView = rootView;
    this.backCategory = backCategory;
    this.backCategoryName = backCategoryName;
    this.backCategoryNameNew = backCategoryNameNew;
    this.backCategoryNew = backCategoryNew;
    this.recyclerView = recyclerView;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent ends in a NullPointerException here,
      // because the view is added by hand rather than by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.back_category;
      LinearLayout backCategory = ViewBindings.findChildViewById(rootView, id);
      if (backCategory == null) {
        break missingId;
      }

      id = R.id.back_category_name;
      TextView backCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (backCategoryName == null) {
        break missingId;
      }

      id = R.id.back_category_name_new;
      TextView backCategoryNameNew = ViewBindings.findChildViewById(rootView, id);
      if (backCategoryNameNew == null) {
        break missingId;
      }

      id = R.id.back_category_new;
      LinearLayout backCategoryNew = ViewBindings.findChildViewById(rootView, id);
      if (backCategoryNew == null) {
        break missingId;
      }

      // This id is the camel-case recyclerView, and the layout must declare it under that exact
      // name for the lookup to succeed.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout, and this happens
      // only after all six lookups have passed.
      return new FragmentCategoryBinding((LinearLayout) rootView, backCategory, backCategoryName,
          backCategoryNameNew, backCategoryNew, recyclerView, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
