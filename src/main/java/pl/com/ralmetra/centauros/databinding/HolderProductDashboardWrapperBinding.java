/*
 * Binds the holder_product_dashboard_wrapper layout, a FrameLayout whose productHolder child is
 * itself wrapped by HolderProductDashboardBinding. inflate inflates the layout without attaching
 * it, optionally adds it to the parent, and delegates to bind. bind finds the child by id, hands
 * it to the nested binding's bind, and stores both in this immutable object. If the child is
 * absent, it throws with the id's resource name.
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

public final class HolderProductDashboardWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a nested binding rather than a raw view, so callers reach the included layout's views
   * through its fields.
   */
  @NonNull
  public final HolderProductDashboardBinding productHolder;

  private HolderProductDashboardWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull HolderProductDashboardBinding productHolder) {
    this.rootView = rootView;
    this.productHolder = productHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProductDashboardWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProductDashboardWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true needs a non-null parent, or
    // addView fails.
    View root = inflater.inflate(R.layout.holder_product_dashboard_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductDashboardWrapperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.productHolder;
      // The lookup is typed as plain View because only the nested binding knows the included
      // layout's root type.
      View productHolder = ViewBindings.findChildViewById(rootView, id);
      if (productHolder == null) {
        break missingId;
      }
      // This method checks only the productHolder id itself; whatever the included layout requires
      // is left to the nested class's bind.
      HolderProductDashboardBinding binding_productHolder = HolderProductDashboardBinding.bind(productHolder);

      return new HolderProductDashboardWrapperBinding((FrameLayout) rootView, binding_productHolder);
    }
    // Reached only after the break, so id still holds R.id.productHolder and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
