/*
 * Holds the CardView root of the item_product_favorite_carousel layout and its product image,
 * which is found once at bind time. The inflate overloads create the view tree and pass it to
 * bind, which may also be given an existing view.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for the ItemProductFavoriteCarousel layout.
 */
public final class ItemProductFavoriteCarouselBinding implements ViewBinding {

  private final CardView rootView;

  public final CardView cardView;

  public final ImageView productImage;

  private ItemProductFavoriteCarouselBinding(CardView rootView, CardView cardView,
      ImageView productImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.productImage = productImage;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemProductFavoriteCarouselBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container until one adds
    // it.
    return inflate(inflater, null, false);
  }

  public static ItemProductFavoriteCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.item_product_favorite_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductFavoriteCarouselBinding bind(View rootView) {
    // The root card doubles as the cardView binding; only the image must be looked up.
    int id;
    missingId: {
      // findChildViewById searches only below rootView and never matches the root itself, so the
      // card is taken by casting instead; a root of any other type throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      return new ItemProductFavoriteCarouselBinding((CardView) rootView, cardView, productImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
