/*
 * Holds the ConstraintLayout root of the item_suggestion_header layout and its single TextView,
 * suggestionHeaderValue. The inflate overloads build the tree and pass it to bind, which may also
 * wrap an existing view and fails with the text view's resource name when that view is missing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for the ItemSuggestionHeader layout.
 */
public final class ItemSuggestionHeaderBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final TextView suggestionHeaderValue;

  private ItemSuggestionHeaderBinding(ConstraintLayout rootView, TextView suggestionHeaderValue) {
    this.rootView = rootView;
    this.suggestionHeaderValue = suggestionHeaderValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSuggestionHeaderBinding inflate(LayoutInflater inflater) {
    // No parent is supplied, so the root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  public static ItemSuggestionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggestion_header, parent, false);
    // Inflation never attaches, so this call is the only place the view joins parent; parent must
    // be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSuggestionHeaderBinding bind(View rootView) {
    // Looks up the required child view; if missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.suggestion_header_value;
      TextView suggestionHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (suggestionHeaderValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemSuggestionHeaderBinding((ConstraintLayout) rootView, suggestionHeaderValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
