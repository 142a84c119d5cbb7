/*
 * Binds activity_favorite and exposes its AppBarLayout, the favoriteCategoriesList RecyclerView
 * and the toolbar under a LinearLayout root. inflate builds the tree and calls bind, which finds
 * each of the three ids under the root and either constructs the binding or throws, naming the id
 * it could not find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_favorite: the app bar with its toolbar and the category chips above the
 * list's fragment container.
 */
public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout favoriteAppBar;

  @NonNull
  public final RecyclerView favoriteCategoriesList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFavoriteBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout favoriteAppBar,
      @NonNull RecyclerView favoriteCategoriesList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.favoriteAppBar = favoriteAppBar;
    this.favoriteCategoriesList = favoriteCategoriesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    // id records which lookup is in progress; any break leaves the labeled block with it still
    // set, so the code after the block can name the missing view.
    int id;
    missingId: {
      // The resource name here is favoriteAppBar, so a missing app bar is reported with a message
      // ending in :id/favoriteAppBar.
      id = R.id.favoriteAppBar;
      AppBarLayout favoriteAppBar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteAppBar == null) {
        break missingId;
      }

      id = R.id.favoriteCategoriesList;
      RecyclerView favoriteCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCategoriesList == null) {
        break missingId;
      }

      // toolbar is looked up last, so its absence is reported only when the app bar and the
      // category list were both found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after all three views are found.
      return new ActivityFavoriteBinding((LinearLayout) rootView, favoriteAppBar, favoriteCategoriesList, toolbar);
    }
    // The failure surfaces as a NullPointerException, so callers that want to handle a missing
    // view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
