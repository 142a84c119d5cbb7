/*
 * Holds typed references to the views of the activity_filter_v7 layout: a ConstraintLayout root
 * plus 34 descendants found by id. An instance comes either from inflate, which builds the layout
 * with a LayoutInflater and hands the new root to bind, or from calling bind on a view tree
 * already inflated from that layout. bind looks up a fixed list of ids in order. Only when every
 * lookup succeeds does it pass the views to the private constructor, which stores them in final
 * fields. The first id not found ends the lookups with a NullPointerException naming it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.apptik.widget.MultiSlider;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.filterV6.views.FilterSelectableSortView;
import pl.com.ralmetra.centauros.filterV6.views.FilterSelectableView;

/**
 * Every view field is final and set once in the private constructor, which is called only from
 * bind after each lookup has returned a view, so a caller holding an instance can read any field
 * without a null check.
 */
public final class ActivityFilterV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView brandCount;

  @NonNull
  public final TextView brandsHeader;

  @NonNull
  public final TextView categoryHeader;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView changeBrand;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final FrameLayout confirmButtonContainer;

  @NonNull
  public final LinearLayout containerPrice;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final RecyclerView dynamicFilterRecycler;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final FilterSelectableSortView filterSortSelection;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout loadingContent;

  @NonNull
  public final TextView maxPriceCurrency;

  @NonNull
  public final TextInputEditText maxPriceInput;

  @NonNull
  public final TextInputLayout maxPriceInputLayout;

  @NonNull
  public final TextView minPriceCurrency;

  @NonNull
  public final TextInputEditText minPriceInput;

  @NonNull
  public final TextInputLayout minPriceInputLayout;

  @NonNull
  public final TextView priceCount;

  @NonNull
  public final TextView priceRangeHeader;

  @NonNull
  public final MultiSlider priceRangeSlider;

  @NonNull
  public final FilterSelectableView promotedItems;

  @NonNull
  public final FilterSelectableView recommendedItems;

  /**
   * Filled from the cast root itself rather than from a lookup, so it and rootView_ refer to one
   * object and code may use either.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FilterSelectableView seasonal;

  @NonNull
  public final RecyclerView selectedBrandsList;

  @NonNull
  public final RelativeLayout selectedBrandsListBar;

  @NonNull
  public final HorizontalScrollView selectedCategoryScrollView;

  @NonNull
  public final TextView selectedCategoryText;

  @NonNull
  public final View shadowTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only stores its arguments; every null check happens in bind before this runs.
   */
  private ActivityFilterV7Binding(@NonNull ConstraintLayout rootView_, @NonNull TextView brandCount,
      @NonNull TextView brandsHeader, @NonNull TextView categoryHeader, @NonNull TextView change,
      @NonNull TextView changeBrand, @NonNull MaterialButton confirmButton,
      @NonNull FrameLayout confirmButtonContainer, @NonNull LinearLayout containerPrice,
      @NonNull NestedScrollView contentView, @NonNull RecyclerView dynamicFilterRecycler,
      @NonNull TextView filterCount, @NonNull FilterSelectableSortView filterSortSelection,
      @NonNull ProgressBar loading, @NonNull FrameLayout loadingContent,
      @NonNull TextView maxPriceCurrency, @NonNull TextInputEditText maxPriceInput,
      @NonNull TextInputLayout maxPriceInputLayout, @NonNull TextView minPriceCurrency,
      @NonNull TextInputEditText minPriceInput, @NonNull TextInputLayout minPriceInputLayout,
      @NonNull TextView priceCount, @NonNull TextView priceRangeHeader,
      @NonNull MultiSlider priceRangeSlider, @NonNull FilterSelectableView promotedItems,
      @NonNull FilterSelectableView recommendedItems, @NonNull ConstraintLayout rootView,
      @NonNull FilterSelectableView seasonal, @NonNull RecyclerView selectedBrandsList,
      @NonNull RelativeLayout selectedBrandsListBar,
      @NonNull HorizontalScrollView selectedCategoryScrollView,
      @NonNull TextView selectedCategoryText, @NonNull View shadowTop, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView_ = rootView_;
    this.brandCount = brandCount;
    this.brandsHeader = brandsHeader;
    this.categoryHeader = categoryHeader;
    this.change = change;
    this.changeBrand = changeBrand;
    this.confirmButton = confirmButton;
    this.confirmButtonContainer = confirmButtonContainer;
    this.containerPrice = containerPrice;
    this.contentView = contentView;
    this.dynamicFilterRecycler = dynamicFilterRecycler;
    this.filterCount = filterCount;
    this.filterSortSelection = filterSortSelection;
    this.loading = loading;
    this.loadingContent = loadingContent;
    this.maxPriceCurrency = maxPriceCurrency;
    this.maxPriceInput = maxPriceInput;
    this.maxPriceInputLayout = maxPriceInputLayout;
    this.minPriceCurrency = minPriceCurrency;
    this.minPriceInput = minPriceInput;
    this.minPriceInputLayout = minPriceInputLayout;
    this.priceCount = priceCount;
    this.priceRangeHeader = priceRangeHeader;
    this.priceRangeSlider = priceRangeSlider;
    this.promotedItems = promotedItems;
    this.recommendedItems = recommendedItems;
    this.rootView = rootView;
    this.seasonal = seasonal;
    this.selectedBrandsList = selectedBrandsList;
    this.selectedBrandsListBar = selectedBrandsListBar;
    this.selectedCategoryScrollView = selectedCategoryScrollView;
    this.selectedCategoryText = selectedCategoryText;
    this.shadowTop = shadowTop;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityFilterV7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below would
   * otherwise throw NullPointerException; a null parent with false is accepted.
   */
  @NonNull
  public static ActivityFilterV7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching is requested, so the inflater returns the
    // layout's own root rather than parent; parent is still given so the root receives layout
    // params suited to that parent.
    View root = inflater.inflate(R.layout.activity_filter_v7, parent, false);
    // Attaching here rather than inside inflate keeps root pointing at the layout root, which bind
    // needs to cast to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the root is already attached
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Expects a view inflated from activity_filter_v7: it casts rootView to ConstraintLayout and
   * requires every id below among its descendants. Returns a new binding on success. Throws
   * NullPointerException for the first missing id, and ClassCastException if the root or a found
   * view has another class.
   */
  @NonNull
  public static ActivityFilterV7Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that failed, and
    // the code after the block turns it into the message. Lookups run in the listed order, so only
    // the first missing view is reported: with confirmButton absent, the five earlier lookups
    // succeed and the message names confirmButton even if later views are also absent.
    missingId: {
      id = R.id.brandCount;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; the declared type of the variable fixes the expected class, so a
      // match of another class throws ClassCastException instead of breaking.
      TextView brandCount = ViewBindings.findChildViewById(rootView, id);
      if (brandCount == null) {
        break missingId;
      }

      id = R.id.brandsHeader;
      TextView brandsHeader = ViewBindings.findChildViewById(rootView, id);
      if (brandsHeader == null) {
        break missingId;
      }

      id = R.id.categoryHeader;
      TextView categoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeader == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.changeBrand;
      TextView changeBrand = ViewBindings.findChildViewById(rootView, id);
      if (changeBrand == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmButtonContainer;
      FrameLayout confirmButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonContainer == null) {
        break missingId;
      }

      // Looked up as container_price although the field is containerPrice, so when editing the
      // layout, search for the id rather than the field name.
      id = R.id.container_price;
      LinearLayout containerPrice = ViewBindings.findChildViewById(rootView, id);
      if (containerPrice == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dynamicFilterRecycler;
      RecyclerView dynamicFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFilterRecycler == null) {
        break missingId;
      }

      // Same pattern as container_price: the id is filter_count while the field is filterCount.
      id = R.id.filter_count;
      TextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      id = R.id.filterSortSelection;
      FilterSelectableSortView filterSortSelection = ViewBindings.findChildViewById(rootView, id);
      if (filterSortSelection == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingContent;
      FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.maxPriceCurrency;
      TextView maxPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceCurrency == null) {
        break missingId;
      }

      id = R.id.maxPriceInput;
      TextInputEditText maxPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceInput == null) {
        break missingId;
      }

      id = R.id.maxPriceInputLayout;
      TextInputLayout maxPriceInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceInputLayout == null) {
        break missingId;
      }

      id = R.id.minPriceCurrency;
      TextView minPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (minPriceCurrency == null) {
        break missingId;
      }

      id = R.id.minPriceInput;
      TextInputEditText minPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (minPriceInput == null) {
        break missingId;
      }

      id = R.id.minPriceInputLayout;
      TextInputLayout minPriceInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (minPriceInputLayout == null) {
        break missingId;
      }

      id = R.id.priceCount;
      TextView priceCount = ViewBindings.findChildViewById(rootView, id);
      if (priceCount == null) {
        break missingId;
      }

      id = R.id.priceRangeHeader;
      TextView priceRangeHeader = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeHeader == null) {
        break missingId;
      }

      id = R.id.priceRangeSlider;
      // MultiSlider comes from the io.apptik library; the layout must use that class at this id or
      // the typed assignment fails.
      MultiSlider priceRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeSlider == null) {
        break missingId;
      }

      id = R.id.promotedItems;
      FilterSelectableView promotedItems = ViewBindings.findChildViewById(rootView, id);
      if (promotedItems == null) {
        break missingId;
      }

      id = R.id.recommendedItems;
      FilterSelectableView recommendedItems = ViewBindings.findChildViewById(rootView, id);
      if (recommendedItems == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, since findChildViewById never returns the
      // root itself; the lookups above run first, so a missing view among them is reported before
      // a wrong root type can throw ClassCastException.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.seasonal;
      FilterSelectableView seasonal = ViewBindings.findChildViewById(rootView, id);
      if (seasonal == null) {
        break missingId;
      }

      id = R.id.selectedBrandsList;
      RecyclerView selectedBrandsList = ViewBindings.findChildViewById(rootView, id);
      if (selectedBrandsList == null) {
        break missingId;
      }

      id = R.id.selectedBrandsListBar;
      RelativeLayout selectedBrandsListBar = ViewBindings.findChildViewById(rootView, id);
      if (selectedBrandsListBar == null) {
        break missingId;
      }

      id = R.id.selectedCategoryScrollView;
      HorizontalScrollView selectedCategoryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategoryScrollView == null) {
        break missingId;
      }

      id = R.id.selectedCategoryText;
      TextView selectedCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategoryText == null) {
        break missingId;
      }

      id = R.id.shadowTop;
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the root is cast again for rootView_,
      // giving it the same object as rootView1.
      return new ActivityFilterV7Binding((ConstraintLayout) rootView, brandCount, brandsHeader,
          categoryHeader, change, changeBrand, confirmButton, confirmButtonContainer, containerPrice,
          contentView, dynamicFilterRecycler, filterCount, filterSortSelection, loading,
          loadingContent, maxPriceCurrency, maxPriceInput, maxPriceInputLayout, minPriceCurrency,
          minPriceInput, minPriceInputLayout, priceCount, priceRangeHeader, priceRangeSlider,
          promotedItems, recommendedItems, rootView1, seasonal, selectedBrandsList,
          selectedBrandsListBar, selectedCategoryScrollView, selectedCategoryText, shadowTop,
          toolbar, toolbarBack, toolbarTitle);
    }
    // getResourceName gives the name in package:type/entry form, so the message shows a readable
    // id such as the confirmButton entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
