/*
 * Holds the ConstraintLayout root of the item_suggestion_inspirationt layout with its container
 * CardView, inspiration image and two TextViews, the title and the search subtitle. Either inflate
 * overload creates the view tree and hands it to bind, which can also wrap a view that was already
 * inflated. bind resolves the four children in a fixed order and throws on the first one missing,
 * naming its resource ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for the ItemSuggestionInspirationt layout.
 */
public final class ItemSuggestionInspirationtBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * Child view with ID container, found below the root rather than being the root itself.
   */
  public final CardView container;

  public final AppCompatImageView inspirationImage;

  public final TextView inspirationTitle;

  public final TextView searchSubtitle;

  private ItemSuggestionInspirationtBinding(ConstraintLayout rootView, CardView container,
      AppCompatImageView inspirationImage, TextView inspirationTitle, TextView searchSubtitle) {
    this.rootView = rootView;
    this.container = container;
    this.inspirationImage = inspirationImage;
    this.inspirationTitle = inspirationTitle;
    this.searchSubtitle = searchSubtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSuggestionInspirationtBinding inflate(LayoutInflater inflater) {
    // No parent is supplied, so no container layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  public static ItemSuggestionInspirationtBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent without attaching, so its layout parameters fit that container; a
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_suggestion_inspirationt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSuggestionInspirationtBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.inspiration_image;
      AppCompatImageView inspirationImage = ViewBindings.findChildViewById(rootView, id);
      if (inspirationImage == null) {
        break missingId;
      }

      id = R.id.inspiration_title;
      TextView inspirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (inspirationTitle == null) {
        break missingId;
      }

      // If only search_subtitle is absent, id holds it when the block is left, and the message
      // names it.
      id = R.id.search_subtitle;
      TextView searchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (searchSubtitle == null) {
        break missingId;
      }

      return new ItemSuggestionInspirationtBinding((ConstraintLayout) rootView, container,
          inspirationImage, inspirationTitle, searchSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
