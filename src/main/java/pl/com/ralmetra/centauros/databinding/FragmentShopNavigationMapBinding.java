/*
 * Binds the map screen layout, which has a bottom module view and a web view, to typed final
 * fields. The inflate overloads inflate the layout and hand the root to bind. bind looks up both
 * children and returns the binding, or throws naming the missing one.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.shopNavigation.views.ShopNavigationBottomModuleView;

public final class FragmentShopNavigationMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShopNavigationBottomModuleView bottomModule;

  @NonNull
  public final WebView mapWebView;

  private FragmentShopNavigationMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShopNavigationBottomModuleView bottomModule, @NonNull WebView mapWebView) {
    this.rootView = rootView;
    this.bottomModule = bottomModule;
    this.mapWebView = mapWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopNavigationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopNavigationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_navigation_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopNavigationMapBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // bottom_module is checked before map_web_view, so when both are missing the error names
    // bottom_module.
    missingId: {
      id = R.id.bottom_module;
      ShopNavigationBottomModuleView bottomModule = ViewBindings.findChildViewById(rootView, id);
      if (bottomModule == null) {
        break missingId;
      }

      id = R.id.map_web_view;
      WebView mapWebView = ViewBindings.findChildViewById(rootView, id);
      if (mapWebView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws after both lookups succeed.
      return new FragmentShopNavigationMapBinding((ConstraintLayout) rootView, bottomModule,
          mapWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
