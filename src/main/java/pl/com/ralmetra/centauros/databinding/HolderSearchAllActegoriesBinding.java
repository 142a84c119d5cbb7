/*
 * Binds the holder_search_all_actegories layout to typed fields: its CardView root, a TextView and
 * an ImageView. Both inflate overloads end in bind, which looks up each child by ID and calls the
 * private constructor only once all of them are found, so no public field is ever null.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderSearchAllActegoriesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView holderSuggestionCategoryAll;

  @NonNull
  public final ImageView imageView;

  private HolderSearchAllActegoriesBinding(@NonNull CardView rootView,
      @NonNull TextView holderSuggestionCategoryAll, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.holderSuggestionCategoryAll = holderSuggestionCategoryAll;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchAllActegoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchAllActegoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but a given parent still supplies layout
    // parameters. Attaching afterwards by hand means bind receives the new root rather than the
    // parent. Passing attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.holder_search_all_actegories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchAllActegoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.holder_suggestion_category_all;
      TextView holderSuggestionCategoryAll = ViewBindings.findChildViewById(rootView, id);
      if (holderSuggestionCategoryAll == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new HolderSearchAllActegoriesBinding((CardView) rootView,
          holderSuggestionCategoryAll, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
