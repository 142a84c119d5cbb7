/*
 * Wraps a layout whose root is a ProductDeliveryView and makes no child lookups, so bind only
 * checks and casts the root and never reports a missing view. inflate creates that root,
 * optionally attaches it to a non-null parent, and binds it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.productAvailability.views.ProductDeliveryView;

public final class ViewholderProductDeliveryBinding implements ViewBinding {
  @NonNull
  private final ProductDeliveryView rootView;

  /**
   * Same object as rootView, exposed both as this public field and through getRoot.
   */
  @NonNull
  public final ProductDeliveryView viewholderProductDeliveryView;

  private ViewholderProductDeliveryBinding(@NonNull ProductDeliveryView rootView,
      @NonNull ProductDeliveryView viewholderProductDeliveryView) {
    this.rootView = rootView;
    this.viewholderProductDeliveryView = viewholderProductDeliveryView;
  }

  @Override
  @NonNull
  public ProductDeliveryView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProductDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProductDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_product_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProductDeliveryBinding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView"; apart from the cast below, this is the
    // only way bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException at this cast.
    ProductDeliveryView viewholderProductDeliveryView = (ProductDeliveryView) rootView;

    return new ViewholderProductDeliveryBinding((ProductDeliveryView) rootView,
        viewholderProductDeliveryView);
  }
}
