/*
 * Binds R.layout.fragment_favorite_empty, a ConstraintLayout with one MaterialButton, one
 * ImageView and two TextViews. inflate builds the tree and hands the root to bind. bind finds each
 * child by id in a fixed order and passes the results to a private constructor that only stores
 * them. The first child not found stops the process, and its id appears in the thrown
 * NullPointerException.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentFavoriteEmptyBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. It is set from the same view bind was given, after a
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton favoriteSearch;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView33;

  /**
   * The constructor is private and called only from bind. The two TextView parameters share a
   * type, so swapping them at the call would compile and bind each field to the other view.
   */
  private FragmentFavoriteEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton favoriteSearch, @NonNull ImageView imageView12,
      @NonNull TextView textView26, @NonNull TextView textView33) {
    this.rootView = rootView;
    this.favoriteSearch = favoriteSearch;
    this.imageView12 = imageView12;
    this.textView26 = textView26;
    this.textView33 = textView33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent, so the root's layout params from the XML are not
    // applied and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned for bind.
    // When attachToParent is true, the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before searching. When a break leaves the block, id still names the
    // child that was not found, and the success path returns before the failure code.
    missingId: {
      id = R.id.favorite_search;
      // findChildViewById searches the views below rootView and returns null on no match. A match
      // of a class other than MaterialButton throws ClassCastException at this assignment.
      MaterialButton favoriteSearch = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSearch == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      // All four lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast, which is the last check.
      return new FragmentFavoriteEmptyBinding((ConstraintLayout) rootView, favoriteSearch,
          imageView12, textView26, textView33);
    }
    // This runs only after a break. The id from the failed step is resolved to its full resource
    // name, so the thrown message reads, for example, as the prefix followed by the textView33
    // entry name when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
