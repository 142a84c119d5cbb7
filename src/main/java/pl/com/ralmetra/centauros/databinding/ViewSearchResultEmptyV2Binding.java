/*
 * Binds the view_search_result_empty_v2 layout, a LinearLayout root with a description and a title
 * TextView. inflate inflates the layout and hands the root to bind. bind searches for the
 * description, then the title, and returns a binding with both or throws, naming the first missing
 * id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Both TextView fields are final and checked non-null in bind before the private constructor runs.
 */
public final class ViewSearchResultEmptyV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchNoResultDescription;

  @NonNull
  public final TextView searchNoResultTitle;

  private ViewSearchResultEmptyV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView searchNoResultDescription, @NonNull TextView searchNoResultTitle) {
    this.rootView = rootView;
    this.searchNoResultDescription = searchNoResultDescription;
    this.searchNoResultTitle = searchNoResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchResultEmptyV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchResultEmptyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root. Any parent given
    // only sets matching layout parameters.
    View root = inflater.inflate(R.layout.view_search_result_empty_v2, parent, false);
    // Needs a non-null parent when true; addView on null fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchResultEmptyV2Binding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break keeps the missing view's id. For example,
    // if search_no_result_description is absent, the title is never searched and that id is
    // reported.
    missingId: {
      id = R.id.search_no_result_description;
      TextView searchNoResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResultDescription == null) {
        break missingId;
      }

      id = R.id.search_no_result_title;
      TextView searchNoResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResultTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewSearchResultEmptyV2Binding((LinearLayout) rootView, searchNoResultDescription,
          searchNoResultTitle);
    }
    // Gives the message a package:type/entry resource name in place of the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
