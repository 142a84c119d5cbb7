/*
 * Binds the view_search_result_empty layout, a LinearLayout holding a title and a description
 * TextView. inflate builds the tree and passes its root to bind. bind finds both text views by id,
 * the description first, and returns the binding or throws, naming the first id not found.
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
 * A binding only comes from bind, which checks both children, so neither public field is ever
 * null.
 */
public final class ViewSearchResultEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchNoResultDescription;

  @NonNull
  public final TextView searchNoResultTitle;

  private ViewSearchResultEmptyBinding(@NonNull LinearLayout rootView,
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
  public static ViewSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes the root's layout parameters, and the root
    // is what the inflater returns.
    View root = inflater.inflate(R.layout.view_search_result_empty, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchResultEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the view that failed. For example, a root
    // with the description but no title exits with id = R.id.search_no_result_title.
    missingId: {
      // The description is searched first, so if both views are absent the error names
      // search_no_result_description.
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

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ViewSearchResultEmptyBinding((LinearLayout) rootView, searchNoResultDescription,
          searchNoResultTitle);
    }
    // Resolves the int id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
