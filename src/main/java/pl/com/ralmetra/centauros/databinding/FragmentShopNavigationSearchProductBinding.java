/*
 * Binds the product search screen, which has an app bar, toolbar, search input, suggestion list,
 * empty-state views and a progress bar, to typed final fields. inflate builds the view tree and
 * passes its root to bind. bind resolves all ten children by id in a fixed order and builds the
 * binding through the private constructor. If any child is absent, bind throws naming the first
 * missing one, so a layout change that drops or renames an id fails here rather than at a later
 * use. The references stay tied to the inflated tree and are valid as long as that tree is.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;
import pl.com.ralmetra.centauros.shopNavigation.input.ShopNavigationInput;

public final class FragmentShopNavigationSearchProductBinding implements ViewBinding {
  /**
   * Exposed only through getRoot so callers attach or replace the whole screen by this single
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final AppCompatTextView emptyProductDescription;

  @NonNull
  public final AppCompatTextView emptyProductTitle;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final ShopNavigationInput searchInput;

  @NonNull
  public final AppCompatTextView suggestProductTitle;

  @NonNull
  public final RecyclerView suggestProducts;

  @NonNull
  public final Toolbar toolbar;

  private FragmentShopNavigationSearchProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout emptyContainer,
      @NonNull AppCompatImageView emptyIcon, @NonNull AppCompatTextView emptyProductDescription,
      @NonNull AppCompatTextView emptyProductTitle, @NonNull RalmetraProgressBar progress,
      @NonNull ShopNavigationInput searchInput, @NonNull AppCompatTextView suggestProductTitle,
      @NonNull RecyclerView suggestProducts, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.emptyContainer = emptyContainer;
    this.emptyIcon = emptyIcon;
    this.emptyProductDescription = emptyProductDescription;
    this.emptyProductTitle = emptyProductTitle;
    this.progress = progress;
    this.searchInput = searchInput;
    this.suggestProductTitle = suggestProductTitle;
    this.suggestProducts = suggestProducts;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root even when it was attached to a parent, never the parent itself.
    return rootView;
  }

  @NonNull
  public static FragmentShopNavigationSearchProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopNavigationSearchProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to create fitting layout params; the explicit addView
    // below does the attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_shop_navigation_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopNavigationSearchProductBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the same order as the fields; the first null ends the block with id still
    // naming that view, e.g. missing empty_icon and toolbar together reports empty_icon.
    missingId: {
      id = R.id.appbar;
      // Only descendants of rootView are searched, so the root cannot match one of these ids.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.empty_container;
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_product_description;
      AppCompatTextView emptyProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyProductDescription == null) {
        break missingId;
      }

      id = R.id.empty_product_title;
      AppCompatTextView emptyProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyProductTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_input;
      ShopNavigationInput searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.suggest_product_title;
      AppCompatTextView suggestProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestProductTitle == null) {
        break missingId;
      }

      id = R.id.suggest_products;
      RecyclerView suggestProducts = ViewBindings.findChildViewById(rootView, id);
      if (suggestProducts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentShopNavigationSearchProductBinding((ConstraintLayout) rootView, appbar,
          emptyContainer, emptyIcon, emptyProductDescription, emptyProductTitle, progress,
          searchInput, suggestProductTitle, suggestProducts, toolbar);
    }
    // Builds the message from the resource name in package:id/name form, so the log shows which
    // layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
