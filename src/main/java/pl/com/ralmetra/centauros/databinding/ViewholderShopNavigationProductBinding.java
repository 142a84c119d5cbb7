/*
 * Binds the viewholder_shop_navigation_product layout: a ConstraintLayout root containing one
 * ShopNavigationProductView found by the id product_view. inflate builds the tree and hands it to
 * bind, which returns the binding or throws a NullPointerException naming the missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.shopNavigation.views.ShopNavigationProductView;

public final class ViewholderShopNavigationProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom view class, so the view found under product_view must be of that class or
   * later use fails with a ClassCastException.
   */
  @NonNull
  public final ShopNavigationProductView productView;

  private ViewholderShopNavigationProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShopNavigationProductView productView) {
    this.rootView = rootView;
    this.productView = productView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderShopNavigationProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderShopNavigationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the inflated layout itself; adding it to the parent
    // is done here, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_shop_navigation_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderShopNavigationProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      // Single lookup; if it fails, id still holds product_view for the error message.
      id = R.id.product_view;
      ShopNavigationProductView productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top view is not a ConstraintLayout fails here.
      return new ViewholderShopNavigationProductBinding((ConstraintLayout) rootView, productView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
