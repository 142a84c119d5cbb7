/*
 * Wraps the holder_product_v7 layout, whose FrameLayout root must contain a ProductCard with id
 * product_card. The inflate overloads create the view and hand it to bind, which resolves the card
 * once and keeps it in a final field for the holder to use.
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

public final class HolderProductV7Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProductCard productCard;

  private HolderProductV7Binding(@NonNull FrameLayout rootView, @NonNull ProductCard productCard) {
    this.rootView = rootView;
    this.productCard = productCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProductV7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProductV7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens through addView, so
    // bind is given the inflated FrameLayout itself.
    View root = inflater.inflate(R.layout.holder_product_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductV7Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // This is the only required child. If product_card is absent, the break leaves its id in id
    // and the method throws a NullPointerException naming it.
    missingId: {
      id = R.id.product_card;
      ProductCard productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout, otherwise ClassCastException. It
      // runs only after the card lookup has succeeded.
      return new HolderProductV7Binding((FrameLayout) rootView, productCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
