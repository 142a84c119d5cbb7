/*
 * Binds the item_order_history_product layout, a CardView holding a product ImageView, to typed
 * fields. inflate adds the view to the parent only when asked and delegates to bind. bind takes
 * the root as layoutHolderProduct, finds the image by id, and throws a NullPointerException naming
 * the id if it is absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ItemOrderHistoryProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind takes it from the root, not by id lookup.
   */
  @NonNull
  public final CardView layoutHolderProduct;

  @NonNull
  public final ImageView productImage;

  private ItemOrderHistoryProductBinding(@NonNull CardView rootView,
      @NonNull CardView layoutHolderProduct, @NonNull ImageView productImage) {
    this.rootView = rootView;
    this.layoutHolderProduct = layoutHolderProduct;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False prevents attaching inside the inflater while a non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_order_history_product, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Done before any lookup, so a root that is not a CardView throws ClassCastException before
      // the image is searched.
      CardView layoutHolderProduct = (CardView) rootView;

      // id is set before the lookup so that a break carries R.id.product_image to the message
      // below.
      id = R.id.product_image;
      // A view with this id that is not an ImageView throws ClassCastException on assignment
      // instead of breaking out.
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      return new ItemOrderHistoryProductBinding((CardView) rootView, layoutHolderProduct,
          productImage);
    }
    // Reached only through the break; getResourceName turns the numeric id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
