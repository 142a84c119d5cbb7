/*
 * Binds the choose-product screen of shop navigation to typed references for its search input,
 * click target, suggestion list and title, and top bar. inflate creates the tree and passes its
 * root to bind. bind checks five ids in order and builds the binding only when all are present. A
 * missing id ends the search and is named in a NullPointerException.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.shopNavigation.input.ShopNavigationInput;
import pl.com.ralmetra.centauros.shopNavigation.views.ShopNavigationTopBarView;

public final class FragmentShopNavigationChooseProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under the search id must be a ShopNavigationInput, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ShopNavigationInput search;

  /**
   * A plain View, so only its presence under search_on_click is checked, not its class.
   */
  @NonNull
  public final View searchOnClick;

  @NonNull
  public final TextView suggestProductTitle;

  @NonNull
  public final RecyclerView suggestProducts;

  @NonNull
  public final ShopNavigationTopBarView topBar;

  /**
   * Reached only from bind once all five lookups succeeded, so the fields are never null.
   */
  private FragmentShopNavigationChooseProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShopNavigationInput search, @NonNull View searchOnClick,
      @NonNull TextView suggestProductTitle, @NonNull RecyclerView suggestProducts,
      @NonNull ShopNavigationTopBarView topBar) {
    this.rootView = rootView;
    this.search = search;
    this.searchOnClick = searchOnClick;
    this.suggestProductTitle = suggestProductTitle;
    this.suggestProducts = suggestProducts;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopNavigationChooseProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopNavigationChooseProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; attaching, if asked, is done
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_navigation_choose_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopNavigationChooseProductBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // The id is stored before each lookup, so a break leaves it on the first missing view; with
    // search present and search_on_click absent, the error names search_on_click.
    missingId: {
      id = R.id.search;
      ShopNavigationInput search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_on_click;
      View searchOnClick = ViewBindings.findChildViewById(rootView, id);
      if (searchOnClick == null) {
        break missingId;
      }

      id = R.id.suggest_product_title;
      TextView suggestProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestProductTitle == null) {
        break missingId;
      }

      id = R.id.suggest_products;
      RecyclerView suggestProducts = ViewBindings.findChildViewById(rootView, id);
      if (suggestProducts == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ShopNavigationTopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type fails on this cast after every lookup
      // succeeded.
      return new FragmentShopNavigationChooseProductBinding((ConstraintLayout) rootView, search,
          searchOnClick, suggestProductTitle, suggestProducts, topBar);
    }
    // Runs only after a break; the id becomes its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
