/*
 * Gives typed access to the near product screen: a top bar and two views with the IDs cancel and
 * scan_product. inflate creates the layout and passes it to bind, which finds the three children
 * by ID and builds the binding, or throws a NullPointerException naming the first child it could
 * not find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.shopNavigation.views.ShopNavigationTopBarView;

/**
 * Binding for activity_shop_navigation_near_product with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityShopNavigationNearProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cancel;

  @NonNull
  public final View scanProduct;

  @NonNull
  public final ShopNavigationTopBarView topBar;

  /**
   * Only bind calls this, with three views it has already found.
   */
  private ActivityShopNavigationNearProductBinding(@NonNull LinearLayout rootView,
      @NonNull View cancel, @NonNull View scanProduct, @NonNull ShopNavigationTopBarView topBar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.scanProduct = scanProduct;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopNavigationNearProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopNavigationNearProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_navigation_near_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopNavigationNearProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      // cancel and scan_product are kept as plain View, so their lookups accept any view class;
      // only the topBar lookup can fail with ClassCastException.
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.scan_product;
      View scanProduct = ViewBindings.findChildViewById(rootView, id);
      if (scanProduct == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ShopNavigationTopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast can still fail if the
      // layout root is not a LinearLayout.
      return new ActivityShopNavigationNearProductBinding((LinearLayout) rootView,
          cancel, scanProduct, topBar);
    }
    // The message carries the full resource name of the ID left in id by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
