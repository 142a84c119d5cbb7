/*
 * Exposes the views of the fragment_ingredients_main_view layout as final typed fields: a header,
 * a description and image in an info card, a topic list, and a product list area with a count,
 * header, filter bar, page navigator and progress frame, all inside a nested scroll container.
 * inflate builds the layout and always ends in bind. bind finds each child by id, one after
 * another, and either returns a complete instance or throws, so a caller never receives a binding
 * with a null field.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.catalogV6.views.FilterTopBarView;
import pl.com.ralmetra.centauros.categoryV6.views.PageNavigationBarView;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentIngredientsMainViewBinding implements ViewBinding {
  /**
   * The FrameLayout root, exposed through getRoot, from which every lookup in bind starts.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView descriptionImg;

  @NonNull
  public final TextView header;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final RalmetraProgressBar loading;

  @NonNull
  public final NestedScrollView nestedScrollContainer;

  @NonNull
  public final PageNavigationBarView pageNavigator;

  @NonNull
  public final FilterTopBarView productFiltersButton;

  @NonNull
  public final FrameLayout productListProgressBar;

  @NonNull
  public final TextView productsCount;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final TextView productsListHeader;

  @NonNull
  public final RecyclerView topicList;

  /**
   * Thirteen positional parameters, including four TextViews and two RecyclerViews of the same
   * type. Their order must match the call in bind, since a swap would compile yet wire the wrong
   * views.
   */
  private FragmentIngredientsMainViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView description, @NonNull ImageView descriptionImg, @NonNull TextView header,
      @NonNull MaterialCardView infoCard, @NonNull RalmetraProgressBar loading,
      @NonNull NestedScrollView nestedScrollContainer, @NonNull PageNavigationBarView pageNavigator,
      @NonNull FilterTopBarView productFiltersButton, @NonNull FrameLayout productListProgressBar,
      @NonNull TextView productsCount, @NonNull RecyclerView productsList,
      @NonNull TextView productsListHeader, @NonNull RecyclerView topicList) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionImg = descriptionImg;
    this.header = header;
    this.infoCard = infoCard;
    this.loading = loading;
    this.nestedScrollContainer = nestedScrollContainer;
    this.pageNavigator = pageNavigator;
    this.productFiltersButton = productFiltersButton;
    this.productListProgressBar = productListProgressBar;
    this.productsCount = productsCount;
    this.productsList = productsList;
    this.productsListHeader = productsListHeader;
    this.topicList = topicList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIngredientsMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent, so no container-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIngredientsMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always the layout root rather than the
    // parent, and bind receives that root.
    View root = inflater.inflate(R.layout.fragment_ingredients_main_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIngredientsMainViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // exception. Only a run where all thirteen lookups succeed returns.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Layout ids here are snake_case, such as description_img, while the fields use camelCase.
      // Renaming an id in the layout means updating the lookup here as well.
      id = R.id.description_img;
      ImageView descriptionImg = ViewBindings.findChildViewById(rootView, id);
      if (descriptionImg == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info_card;
      MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.loading;
      RalmetraProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nested_scroll_container;
      NestedScrollView nestedScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContainer == null) {
        break missingId;
      }

      id = R.id.page_navigator;
      PageNavigationBarView pageNavigator = ViewBindings.findChildViewById(rootView, id);
      if (pageNavigator == null) {
        break missingId;
      }

      id = R.id.product_filters_button;
      FilterTopBarView productFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (productFiltersButton == null) {
        break missingId;
      }

      // This is a FrameLayout used as the product list's progress container. The loading field
      // above holds the RalmetraProgressBar.
      id = R.id.product_list_progress_bar;
      FrameLayout productListProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productListProgressBar == null) {
        break missingId;
      }

      id = R.id.products_count;
      TextView productsCount = ViewBindings.findChildViewById(rootView, id);
      if (productsCount == null) {
        break missingId;
      }

      id = R.id.products_list;
      // Both products_list and topic_list must be RecyclerViews. A view of another type with the
      // same id throws ClassCastException at the assignment.
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.products_list_header;
      TextView productsListHeader = ViewBindings.findChildViewById(rootView, id);
      if (productsListHeader == null) {
        break missingId;
      }

      id = R.id.topic_list;
      RecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentIngredientsMainViewBinding((FrameLayout) rootView, description,
          descriptionImg, header, infoCard, loading, nestedScrollContainer, pageNavigator,
          productFiltersButton, productListProgressBar, productsCount, productsList,
          productsListHeader, topicList);
    }
    // id still holds the first failed lookup. For example, with description_img and topic_list
    // both absent, only description_img is reported, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
