/*
 * Binds the holder_dropalert_product_container layout, a FrameLayout root wrapping a ProductCard,
 * so a caller gets the card without searching by id. The inflate methods end in bind, which
 * requires the product_card child and throws naming it when absent.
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

public final class HolderDropalertProductContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProductCard productCard;

  private HolderDropalertProductContainerBinding(@NonNull FrameLayout rootView,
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
  public static HolderDropalertProductContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDropalertProductContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; a given parent only supplies layout parameters, and
    // when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.holder_dropalert_product_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDropalertProductContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.product_card;
      ProductCard productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      // The root must be a FrameLayout and the child under product_card a ProductCard; either
      // mismatch throws ClassCastException instead of returning.
      return new HolderDropalertProductContainerBinding((FrameLayout) rootView, productCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
