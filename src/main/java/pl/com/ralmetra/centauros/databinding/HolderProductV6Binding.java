/*
 * Holds typed references to every view of the holder_product_v6 layout: a ConstraintLayout root
 * containing a card, product image, badge, name, sub-name, unit, availability text, a
 * PriceComponentNew, a floating add button and a progress bar. Either inflate overload creates the
 * view tree and passes it to bind. bind can also be called directly on a view that is already
 * inflated. It looks up each child by id once, in a fixed order, and builds the instance through
 * the private constructor. All fields are final, so after construction they can be read repeatedly
 * without any further findViewById work.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.PriceComponentNew;

public final class HolderProductV6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableFrom;

  @NonNull
  public final CardView cardView;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout linearLayout10;

  @NonNull
  public final FloatingActionButton productAddToListPlus;

  @NonNull
  public final ImageView productBadge;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ProgressBar productListPlusProgressBar;

  @NonNull
  public final TextView productName;

  @NonNull
  public final PriceComponentNew productPriceComponent;

  @NonNull
  public final TextView productSubName;

  @NonNull
  public final TextView productUnit;

  private HolderProductV6Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableFrom, @NonNull CardView cardView,
      @NonNull ConstraintLayout linearLayout10,
      @NonNull FloatingActionButton productAddToListPlus, @NonNull ImageView productBadge,
      @NonNull ImageView productImage, @NonNull ProgressBar productListPlusProgressBar,
      @NonNull TextView productName, @NonNull PriceComponentNew productPriceComponent,
      @NonNull TextView productSubName, @NonNull TextView productUnit) {
    this.rootView = rootView;
    this.availableFrom = availableFrom;
    this.cardView = cardView;
    this.linearLayout10 = linearLayout10;
    this.productAddToListPlus = productAddToListPlus;
    this.productBadge = productBadge;
    this.productImage = productImage;
    this.productListPlusProgressBar = productListPlusProgressBar;
    this.productName = productName;
    this.productPriceComponent = productPriceComponent;
    this.productSubName = productSubName;
    this.productUnit = productUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProductV6Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProductV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // attachToRoot stays false and attaching is done by the explicit addView below, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.holder_product_v6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductV6Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so when a lookup returns null the break leaves
    // id holding exactly that view's id. Every break follows such an assignment, which is why id
    // is definitely assigned at the throw. Example: if available_from and cardView are found but
    // product_badge is absent, the error names product_badge and the later ids are never checked.
    missingId: {
      id = R.id.available_from;
      TextView availableFrom = ViewBindings.findChildViewById(rootView, id);
      if (availableFrom == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the view kept as linearLayout10 is
      // obtained by casting the root instead. This throws ClassCastException if bind was given
      // something other than a ConstraintLayout, but only after the first two lookups have
      // succeeded.
      ConstraintLayout linearLayout10 = (ConstraintLayout) rootView;

      id = R.id.product_add_to_list_plus;
      FloatingActionButton productAddToListPlus = ViewBindings.findChildViewById(rootView, id);
      if (productAddToListPlus == null) {
        break missingId;
      }

      id = R.id.product_badge;
      ImageView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_list_plus_progress_bar;
      ProgressBar productListPlusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productListPlusProgressBar == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price_component;
      PriceComponentNew productPriceComponent = ViewBindings.findChildViewById(rootView, id);
      if (productPriceComponent == null) {
        break missingId;
      }

      id = R.id.product_sub_name;
      TextView productSubName = ViewBindings.findChildViewById(rootView, id);
      if (productSubName == null) {
        break missingId;
      }

      id = R.id.product_unit;
      TextView productUnit = ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      // Reached only when all ten child lookups returned non-null views, so every @NonNull field
      // is filled.
      return new HolderProductV6Binding((ConstraintLayout) rootView, availableFrom, cardView,
          linearLayout10, productAddToListPlus, productBadge, productImage,
          productListPlusProgressBar, productName, productPriceComponent, productSubName,
          productUnit);
    }
    // getResourceName converts the numeric id into its full package:id/entry name, so the message
    // shows the layout id, e.g. ending in id/product_unit, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
