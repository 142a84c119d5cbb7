/*
 * Binds the holder_product_dashboard_v2 layout, whose root is a MaterialCardView with one required
 * ProductCard child. Either inflate overload inflates the layout and passes the root to bind. bind
 * can also be called directly on an already inflated view. It looks up the child by id and returns
 * an immutable binding, or throws naming the missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.product.ProductCard;

public final class HolderProductDashboardV2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ProductCard productHolder;

  private HolderProductDashboardV2Binding(@NonNull MaterialCardView rootView,
      @NonNull ProductCard productHolder) {
    this.rootView = rootView;
    this.productHolder = productHolder;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProductDashboardV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProductDashboardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens in the next step, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.holder_product_dashboard_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductDashboardV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.productHolder;
      // The lookup is typed by the local variable, so a view with this id that is not a
      // ProductCard fails with ClassCastException, not with the missing-view exception below.
      ProductCard productHolder = ViewBindings.findChildViewById(rootView, id);
      if (productHolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a MaterialCardView.
      return new HolderProductDashboardV2Binding((MaterialCardView) rootView, productHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
