/*
 * Wraps the holder_product_v7_slider layout: a FrameLayout root that must contain one ProductCard
 * with id product_card. This is the same field shape that HolderProductV7Binding exposes over a
 * different layout resource. inflate creates the view and passes it to bind, which resolves the
 * card once and stores it in the final productCard field.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.product.ProductCard;

public final class HolderProductV7SliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProductCard productCard;

  private HolderProductV7SliderBinding(@NonNull FrameLayout rootView,
      @NonNull ProductCard productCard) {
    this.rootView = rootView;
    this.productCard = productCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProductV7SliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProductV7SliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToRoot is false here, and attaching is left
    // to the explicit addView, so bind receives the root view.
    View root = inflater.inflate(R.layout.holder_product_v7_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductV7SliderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If product_card cannot be found below the root, the break carries its id to the throw below.
    // No partly built binding is ever returned.
    missingId: {
      id = R.id.product_card;
      ProductCard productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      // Reached only with a non-null card. The cast fails with ClassCastException if the root is
      // not a FrameLayout.
      return new HolderProductV7SliderBinding((FrameLayout) rootView, productCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
