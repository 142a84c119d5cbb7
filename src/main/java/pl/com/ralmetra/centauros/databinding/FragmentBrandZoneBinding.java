/*
 * Binds the brand zone layout to seventeen typed fields under a FrameLayout root. These include
 * header, image and description TextViews, a LinearLayout with its own icon and text, a product
 * slider, a product list with count and header, a filter bar, a page navigator, a NestedScrollView
 * and two loading views. Both inflate overloads end in bind, which looks up every child id in a
 * fixed order and either returns a fully populated instance or throws on the first id it cannot
 * find. Three fields use the app's own view classes, so the layout must declare those classes or
 * subclasses for bind to succeed.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.catalogV6.views.FilterTopBarView;
import pl.com.ralmetra.centauros.categoryV6.views.PageNavigationBarView;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentBrandZoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * A LinearLayout that buttonExpandIcon and buttonExpandText are exposed separately from, so
   * callers can change the icon and text without searching inside it.
   */
  @NonNull
  public final LinearLayout buttonExpand;

  @NonNull
  public final ImageView buttonExpandIcon;

  @NonNull
  public final TextView buttonExpandText;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView fullDescription;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView image;

  /**
   * The view with id loading must be a RalmetraProgressBar or a subclass. Otherwise bind throws
   * ClassCastException.
   */
  @NonNull
  public final RalmetraProgressBar loading;

  @NonNull
  public final NestedScrollView nestedScrollContainer;

  /**
   * Must be a PageNavigationBarView or a subclass in the layout; any other class under
   * page_navigator makes bind throw ClassCastException.
   */
  @NonNull
  public final PageNavigationBarView pageNavigator;

  /**
   * Typed as FilterTopBarView, not as a button, so the view under product_filters_button must be
   * that class or a subclass or bind throws ClassCastException.
   */
  @NonNull
  public final FilterTopBarView productFiltersButton;

  /**
   * Typed as a plain FrameLayout, so any FrameLayout or subclass under product_list_progress_bar
   * satisfies bind.
   */
  @NonNull
  public final FrameLayout productListProgressBar;

  /**
   * Two RecyclerView fields share this type. bind tells them apart only by id, so swapping
   * product_slider_recycler_view and products_list in the layout would go unnoticed here.
   */
  @NonNull
  public final RecyclerView productSliderRecyclerView;

  @NonNull
  public final TextView productsCount;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final TextView productsListHeader;

  private FragmentBrandZoneBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button,
      @NonNull LinearLayout buttonExpand, @NonNull ImageView buttonExpandIcon,
      @NonNull TextView buttonExpandText, @NonNull TextView description,
      @NonNull TextView fullDescription, @NonNull TextView header, @NonNull ImageView image,
      @NonNull RalmetraProgressBar loading, @NonNull NestedScrollView nestedScrollContainer,
      @NonNull PageNavigationBarView pageNavigator,
      @NonNull FilterTopBarView productFiltersButton,
      @NonNull FrameLayout productListProgressBar,
      @NonNull RecyclerView productSliderRecyclerView, @NonNull TextView productsCount,
      @NonNull RecyclerView productsList, @NonNull TextView productsListHeader) {
    this.rootView = rootView;
    this.button = button;
    this.buttonExpand = buttonExpand;
    this.buttonExpandIcon = buttonExpandIcon;
    this.buttonExpandText = buttonExpandText;
    this.description = description;
    this.fullDescription = fullDescription;
    this.header = header;
    this.image = image;
    this.loading = loading;
    this.nestedScrollContainer = nestedScrollContainer;
    this.pageNavigator = pageNavigator;
    this.productFiltersButton = productFiltersButton;
    this.productListProgressBar = productListProgressBar;
    this.productSliderRecyclerView = productSliderRecyclerView;
    this.productsCount = productsCount;
    this.productsList = productsList;
    this.productsListHeader = productsListHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout's own FrameLayout root; a given
    // parent only provides layout params. With attachToParent true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.fragment_brand_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandZoneBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it by name.
    int id;
    // Lookups follow the order below and stop at the first miss. For example, if header and
    // products_list are both absent, the exception names only header.
    missingId: {
      id = R.id.button;
      // findChildViewById searches below rootView and returns null only when no view has the id. A
      // view of the wrong class throws ClassCastException at this assignment instead of being
      // reported as missing.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_expand;
      LinearLayout buttonExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpand == null) {
        break missingId;
      }

      id = R.id.button_expand_icon;
      ImageView buttonExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpandIcon == null) {
        break missingId;
      }

      id = R.id.button_expand_text;
      TextView buttonExpandText = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpandText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.full_description;
      TextView fullDescription = ViewBindings.findChildViewById(rootView, id);
      if (fullDescription == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.product_list_progress_bar;
      FrameLayout productListProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productListProgressBar == null) {
        break missingId;
      }

      id = R.id.product_slider_recycler_view;
      RecyclerView productSliderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productSliderRecyclerView == null) {
        break missingId;
      }

      id = R.id.products_count;
      TextView productsCount = ViewBindings.findChildViewById(rootView, id);
      if (productsCount == null) {
        break missingId;
      }

      id = R.id.products_list;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.products_list_header;
      TextView productsListHeader = ViewBindings.findChildViewById(rootView, id);
      if (productsListHeader == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups succeed. The root cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new FragmentBrandZoneBinding((FrameLayout) rootView, button, buttonExpand,
          buttonExpandIcon, buttonExpandText, description, fullDescription, header, image, loading,
          nestedScrollContainer, pageNavigator, productFiltersButton, productListProgressBar,
          productSliderRecyclerView, productsCount, productsList, productsListHeader);
    }
    // id still holds the id that failed; getResourceName turns it into package:type/name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
