/*
 * Holds typed references to the views of a layout showing two products side by side: a left and a
 * right copy of six views each, plus the root container. Either inflate overload builds the view
 * tree and passes it to bind. Bind fetches twelve child views in alphabetical order of ID and
 * hands them to the private constructor. A binding exists only if every lookup succeeds; the first
 * missing ID stops the lookups and raises a NullPointerException naming it. Fields are final and
 * no other state is kept.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.PriceComponentNew;

/**
 * A view binding class generated from `holder_rich_content_item_two_products.xml` layout file.
 *
 * `pl.com.ralmetra.centauros.databinding.HolderRichContentItemTwoProductsBinding` directly references
 * views with IDs defined in the layout file, has fields for those views. This prevents the need
 * for using [findViewById] and typecasting.
 *
 * To get an instance of this class, call [HolderRichContentItemTwoProductsBinding.inflate].
 */
public final class HolderRichContentItemTwoProductsBinding implements ViewBinding {
  /**
   * Same object as container, because bind uses the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID add_product_left.
   */
  @NonNull
  public final FloatingActionButton addProductLeft;

  /**
   * The view with ID add_product_right.
   */
  @NonNull
  public final FloatingActionButton addProductRight;

  /**
   * The view with ID container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The view with ID description_left.
   */
  @NonNull
  public final AppCompatTextView descriptionLeft;

  /**
   * The view with ID description_right.
   */
  @NonNull
  public final AppCompatTextView descriptionRight;

  /**
   * The view with ID price_left.
   */
  @NonNull
  public final PriceComponentNew priceLeft;

  /**
   * The view with ID price_right.
   */
  @NonNull
  public final PriceComponentNew priceRight;

  /**
   * The view with ID product_add_to_basket_progress_bar_left.
   */
  @NonNull
  public final ProgressBar productAddToBasketProgressBarLeft;

  /**
   * The view with ID product_add_to_basket_progress_bar_right.
   */
  @NonNull
  public final ProgressBar productAddToBasketProgressBarRight;

  /**
   * The view with ID product_image_left.
   */
  @NonNull
  public final AppCompatImageView productImageLeft;

  /**
   * The view with ID product_image_right.
   */
  @NonNull
  public final AppCompatImageView productImageRight;

  /**
   * The view with ID title_left.
   */
  @NonNull
  public final AppCompatTextView titleLeft;

  /**
   * The view with ID title_right.
   */
  @NonNull
  public final AppCompatTextView titleRight;

  /**
   * Many parameters share a type: two FloatingActionButtons, four AppCompatTextViews, two
   * PriceComponentNews, two ProgressBars and two AppCompatImageViews. Swapping a left and a right
   * argument therefore compiles without error and mirrors the two sides, so keep the order in line
   * with the field list.
   */
  private HolderRichContentItemTwoProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addProductLeft,
      @NonNull FloatingActionButton addProductRight, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView descriptionLeft, @NonNull AppCompatTextView descriptionRight,
      @NonNull PriceComponentNew priceLeft, @NonNull PriceComponentNew priceRight,
      @NonNull ProgressBar productAddToBasketProgressBarLeft,
      @NonNull ProgressBar productAddToBasketProgressBarRight,
      @NonNull AppCompatImageView productImageLeft,
      @NonNull AppCompatImageView productImageRight, @NonNull AppCompatTextView titleLeft,
      @NonNull AppCompatTextView titleRight) {
    this.rootView = rootView;
    this.addProductLeft = addProductLeft;
    this.addProductRight = addProductRight;
    this.container = container;
    this.descriptionLeft = descriptionLeft;
    this.descriptionRight = descriptionRight;
    this.priceLeft = priceLeft;
    this.priceRight = priceRight;
    this.productAddToBasketProgressBarLeft = productAddToBasketProgressBarLeft;
    this.productAddToBasketProgressBarRight = productAddToBasketProgressBarRight;
    this.productImageLeft = productImageLeft;
    this.productImageRight = productImageRight;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, the same object stored in container.
    return rootView;
  }

  @NonNull
  public static HolderRichContentItemTwoProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the returned root is detached, and the inflater has no parent
    // to derive its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRichContentItemTwoProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false because with true the inflater would return the parent instead of
    // the layout root, and bind would then cast and search the wrong view; the parent, when given,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.holder_rich_content_item_two_products, parent, false);
    // attachToParent set to true needs a non-null parent; the single-argument overload always
    // passes false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRichContentItemTwoProductsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the code after the labeled block can report which view was
    // missing.
    int id;
    missingId: {
      // If add_product_left is absent, the break happens here with id still equal to
      // R.id.add_product_left, before the root is even cast.
      id = R.id.add_product_left;
      FloatingActionButton addProductLeft = ViewBindings.findChildViewById(rootView, id);
      if (addProductLeft == null) {
        break missingId;
      }

      id = R.id.add_product_right;
      FloatingActionButton addProductRight = ViewBindings.findChildViewById(rootView, id);
      if (addProductRight == null) {
        break missingId;
      }

      // The root is cast only after the two button lookups. A layout missing add_product_left
      // reports the NullPointerException first, while a root of the wrong type with both buttons
      // present fails with ClassCastException at this line.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description_left;
      AppCompatTextView descriptionLeft = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLeft == null) {
        break missingId;
      }

      id = R.id.description_right;
      AppCompatTextView descriptionRight = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRight == null) {
        break missingId;
      }

      id = R.id.price_left;
      PriceComponentNew priceLeft = ViewBindings.findChildViewById(rootView, id);
      if (priceLeft == null) {
        break missingId;
      }

      id = R.id.price_right;
      PriceComponentNew priceRight = ViewBindings.findChildViewById(rootView, id);
      if (priceRight == null) {
        break missingId;
      }

      // Trace: if only product_add_to_basket_progress_bar_left is missing, the six lookups above
      // succeed, id is set to this ID, and the break skips the five lookups that follow.
      id = R.id.product_add_to_basket_progress_bar_left;
      ProgressBar productAddToBasketProgressBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (productAddToBasketProgressBarLeft == null) {
        break missingId;
      }

      id = R.id.product_add_to_basket_progress_bar_right;
      ProgressBar productAddToBasketProgressBarRight = ViewBindings.findChildViewById(rootView, id);
      if (productAddToBasketProgressBarRight == null) {
        break missingId;
      }

      id = R.id.product_image_left;
      AppCompatImageView productImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (productImageLeft == null) {
        break missingId;
      }

      id = R.id.product_image_right;
      AppCompatImageView productImageRight = ViewBindings.findChildViewById(rootView, id);
      if (productImageRight == null) {
        break missingId;
      }

      id = R.id.title_left;
      AppCompatTextView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.title_right;
      AppCompatTextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so every @NonNull field of the new
      // binding holds a view.
      return new HolderRichContentItemTwoProductsBinding((ConstraintLayout) rootView, addProductLeft,
          addProductRight, container, descriptionLeft, descriptionRight, priceLeft, priceRight,
          productAddToBasketProgressBarLeft, productAddToBasketProgressBarRight, productImageLeft,
          productImageRight, titleLeft, titleRight);
    }
    // Reached only via break; getResourceName maps the int left in id to its full resource name,
    // and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
