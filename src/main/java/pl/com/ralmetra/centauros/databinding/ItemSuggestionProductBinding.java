/*
 * Holds the ConstraintLayout root of the item_suggestion_product layout with its product image and
 * the title and subtitle TextViews. Both inflate overloads inflate the layout and pass the result
 * to bind, which can also be given a view inflated elsewhere. bind looks up the image, the
 * subtitle and the title in that order and throws on the first that is missing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for the ItemSuggestionProduct layout.
 */
public final class ItemSuggestionProductBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatImageView productImage;

  public final TextView productSubtitle;

  public final TextView productTitle;

  private ItemSuggestionProductBinding(ConstraintLayout rootView, AppCompatImageView productImage,
      TextView productSubtitle, TextView productTitle) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productSubtitle = productSubtitle;
    this.productTitle = productTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSuggestionProductBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  public static ItemSuggestionProductBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.item_suggestion_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSuggestionProductBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The view found under this ID must be an AppCompatImageView; otherwise the assignment
      // throws ClassCastException.
      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_subtitle;
      TextView productSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (productSubtitle == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemSuggestionProductBinding((ConstraintLayout) rootView, productImage,
          productSubtitle, productTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
