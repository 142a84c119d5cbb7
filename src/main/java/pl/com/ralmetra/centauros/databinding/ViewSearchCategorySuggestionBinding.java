/*
 * Binds the view_search_category_suggestion layout: two TextViews, a plain View and the
 * ConstraintLayout root. inflate creates the tree from the layout and hands the root to bind. bind
 * resolves each child by id in a fixed order and either returns a fully populated binding or
 * throws, naming the first id it could not find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewSearchCategorySuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchSugestionCategory;

  @NonNull
  public final TextView searchSugestionText;

  /**
   * Typed only as View, so code using view14 gets only View members unless it casts.
   */
  @NonNull
  public final View view14;

  private ViewSearchCategorySuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchSugestionCategory, @NonNull TextView searchSugestionText,
      @NonNull View view14) {
    this.rootView = rootView;
    this.searchSugestionCategory = searchSugestionCategory;
    this.searchSugestionText = searchSugestionText;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchCategorySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchCategorySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater always returns the inflated root. The
    // parent argument only shapes its layout parameters.
    View root = inflater.inflate(R.layout.view_search_category_suggestion, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchCategorySuggestionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the view that was missing.
    // Lookups after that one are skipped.
    missingId: {
      id = R.id.search_sugestion_category;
      TextView searchSugestionCategory = ViewBindings.findChildViewById(rootView, id);
      if (searchSugestionCategory == null) {
        break missingId;
      }

      id = R.id.search_sugestion_text;
      TextView searchSugestionText = ViewBindings.findChildViewById(rootView, id);
      if (searchSugestionText == null) {
        break missingId;
      }

      // The third and last lookup. If search_sugestion_category and search_sugestion_text resolve
      // but this one does not, the exception reports id/view14.
      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException,
      // even when all three children were found.
      return new ViewSearchCategorySuggestionBinding((ConstraintLayout) rootView,
          searchSugestionCategory, searchSugestionText, view14);
    }
    // The id is converted to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
