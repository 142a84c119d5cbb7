/*
 * Holds typed references to the views of the single-product rich content layout, so callers never
 * look views up themselves. Either inflate overload builds the view tree and hands it to bind.
 * Bind fetches each child view by ID in a fixed order and passes them all to the private
 * constructor. A binding therefore exists only when every required view was found; the first
 * missing ID stops the lookups with a NullPointerException naming that ID. All fields are final,
 * are set once in the constructor and never change.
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
 * A view binding class generated from `holder_rich_content_item_single_product.xml` layout file.
 *
 * `pl.com.ralmetra.centauros.databinding.HolderRichContentItemSingleProductBinding` directly references
 * views with IDs defined in the layout file, has fields for those views. This prevents the need
 * for using [findViewById] and typecasting.
 *
 * To get an instance of this class, call [HolderRichContentItemSingleProductBinding.inflate].
 */
public final class HolderRichContentItemSingleProductBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the same View object for both this field and
   * container, so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The view with ID description.
   */
  @NonNull
  public final AppCompatTextView description;

  /**
   * The view with ID product_add_to_basket.
   */
  @NonNull
  public final FloatingActionButton productAddToBasket;

  /**
   * The view with ID product_add_to_basket_progress_bar.
   */
  @NonNull
  public final ProgressBar productAddToBasketProgressBar;

  /**
   * The view with ID product_image.
   */
  @NonNull
  public final AppCompatImageView productImage;

  /**
   * The view with ID product_price_component.
   */
  @NonNull
  public final PriceComponentNew productPriceComponent;

  /**
   * The view with ID title.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * Arguments are positional and follow the field order; the constructor only stores them, so bind
   * is the place where their presence is checked.
   */
  private HolderRichContentItemSingleProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView description,
      @NonNull FloatingActionButton productAddToBasket,
      @NonNull ProgressBar productAddToBasketProgressBar,
      @NonNull AppCompatImageView productImage,
      @NonNull PriceComponentNew productPriceComponent, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.productAddToBasket = productAddToBasket;
    this.productAddToBasketProgressBar = productAddToBasketProgressBar;
    this.productImage = productImage;
    this.productPriceComponent = productPriceComponent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, which is also the object held in container.
    return rootView;
  }

  @NonNull
  public static HolderRichContentItemSingleProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the returned
    // root is detached and carries no layout params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRichContentItemSingleProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout's own root rather than the parent,
    // which bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.holder_rich_content_item_single_product, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRichContentItemSingleProductBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // The root itself serves as container and is not looked up; if the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any child lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in alphabetical order of ID and stop at the first null: if product_image is
      // absent, description, product_add_to_basket and its progress bar have already been found,
      // id is left at R.id.product_image, and the price and title lookups are skipped.
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.product_add_to_basket;
      FloatingActionButton productAddToBasket = ViewBindings.findChildViewById(rootView, id);
      if (productAddToBasket == null) {
        break missingId;
      }

      id = R.id.product_add_to_basket_progress_bar;
      ProgressBar productAddToBasketProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productAddToBasketProgressBar == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_price_component;
      PriceComponentNew productPriceComponent = ViewBindings.findChildViewById(rootView, id);
      if (productPriceComponent == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HolderRichContentItemSingleProductBinding((ConstraintLayout) rootView, container,
          description, productAddToBasket, productAddToBasketProgressBar, productImage,
          productPriceComponent, title);
    }
    // Reached only via break; getResourceName turns the int in id into its full resource name,
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
