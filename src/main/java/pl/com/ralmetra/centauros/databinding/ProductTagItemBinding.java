/*
 * Binds the product_tag_item layout, a MaterialCardView root holding one TextView, into a holder
 * with a typed field for that text. Inflation goes through bind, which looks the text up by id and
 * fails with the resource name if it is absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ProductTagItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView productTagItemText;

  private ProductTagItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView productTagItemText) {
    this.rootView = rootView;
    this.productTagItemText = productTagItemText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTagItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.product_tag_item_text;
      TextView productTagItemText = ViewBindings.findChildViewById(rootView, id);
      if (productTagItemText == null) {
        break missingId;
      }

      // Casting the root to MaterialCardView throws ClassCastException if bind receives a view of
      // another type, such as a child of the card.
      return new ProductTagItemBinding((MaterialCardView) rootView, productTagItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
