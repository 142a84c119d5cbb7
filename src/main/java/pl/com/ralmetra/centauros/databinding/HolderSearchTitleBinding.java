/*
 * Binds the holder_search_title layout to typed fields: a FrameLayout root with two TextViews,
 * clearButton and searchTitleText. Callers either inflate or pass an existing root to bind, then
 * reach the children through the fields and the root through getRoot.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderSearchTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView searchTitleText;

  private HolderSearchTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView clearButton,
      @NonNull TextView searchTitleText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.searchTitleText = searchTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can shape layout parameters, while attachment is forbidden here.
    // The addView that follows attaches by hand, so the returned binding stays rooted at the new
    // view.
    View root = inflater.inflate(R.layout.holder_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor. id is assigned before every
    // break, so it is definitely set when read afterwards. clear_button is looked up first, so if
    // both views are absent the error names clear_button.
    missingId: {
      id = R.id.clear_button;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.search_title_text;
      TextView searchTitleText = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleText == null) {
        break missingId;
      }

      return new HolderSearchTitleBinding((FrameLayout) rootView, clearButton, searchTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
