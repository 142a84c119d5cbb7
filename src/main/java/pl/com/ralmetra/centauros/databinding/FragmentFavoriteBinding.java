/*
 * Binds R.layout.fragment_favorite, a ConstraintLayout holding a RecyclerView and a
 * RalmetraProgressBar. inflate builds the view tree and forwards its root to bind. bind looks up
 * both children, checking the list before the progress bar, and stores them for callers that read
 * the public fields. If either child is missing, bind throws with that child's id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView favoriteProductList;

  @NonNull
  public final RalmetraProgressBar favoriteProgress;

  /**
   * The constructor is private, and bind is its only caller. It just stores the three references
   * it receives.
   */
  private FragmentFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favoriteProductList,
      @NonNull RalmetraProgressBar favoriteProgress) {
    this.rootView = rootView;
    this.favoriteProductList = favoriteProductList;
    this.favoriteProgress = favoriteProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied, and the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflated root as the return value for bind. Attaching is done
    // afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before the search, so a break leaves it naming the list. findChildViewById
      // searches below rootView and returns null when nothing matches.
      id = R.id.favorite_product_list;
      RecyclerView favoriteProductList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteProductList == null) {
        break missingId;
      }

      // This is reached only if the list was found. If both children are absent, the message names
      // favorite_product_list, not this id.
      id = R.id.favorite_progress;
      RalmetraProgressBar favoriteProgress = ViewBindings.findChildViewById(rootView, id);
      if (favoriteProgress == null) {
        break missingId;
      }

      // Both lookups passed. A root that is not a ConstraintLayout still fails at this cast with
      // ClassCastException.
      return new FragmentFavoriteBinding((ConstraintLayout) rootView, favoriteProductList,
          favoriteProgress);
    }
    // This is reached only through a break. getResourceName resolves the failing id so the
    // NullPointerException message below can include its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
