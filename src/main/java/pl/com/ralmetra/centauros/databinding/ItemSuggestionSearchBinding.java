/*
 * Holds the ConstraintLayout root of the item_suggestion_search layout with its search icon and
 * the title and subtitle TextViews. inflate builds the tree and hands it to bind, which also
 * accepts a view that was already inflated. The icon, subtitle and title are resolved in that
 * order, and the first one absent stops binding with an exception naming its ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for the ItemSuggestionSearch layout.
 */
public final class ItemSuggestionSearchBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatImageView searchIcon;

  public final TextView searchSubtitle;

  public final TextView searchTitle;

  private ItemSuggestionSearchBinding(ConstraintLayout rootView, AppCompatImageView searchIcon,
      TextView searchSubtitle, TextView searchTitle) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.searchSubtitle = searchSubtitle;
    this.searchTitle = searchTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSuggestionSearchBinding inflate(LayoutInflater inflater) {
    // The root is inflated with no parent, so no container layout parameters are attached.
    return inflate(inflater, null, false);
  }

  public static ItemSuggestionSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // This call never attaches during inflation; addView below does that and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_suggestion_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSuggestionSearchBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_subtitle;
      TextView searchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (searchSubtitle == null) {
        break missingId;
      }

      id = R.id.search_title;
      // If the icon and subtitle were found but this lookup fails, the exception message names
      // search_title.
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      // Any root type other than ConstraintLayout makes this cast throw ClassCastException.
      return new ItemSuggestionSearchBinding((ConstraintLayout) rootView, searchIcon, searchSubtitle,
          searchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
