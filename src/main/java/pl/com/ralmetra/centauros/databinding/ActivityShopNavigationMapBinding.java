/*
 * Binds the shop navigation map screen: a top bar, a tab layout, a ViewPager2 and a fragment
 * container under a LinearLayout root. inflate builds the layout and calls bind; bind finds the
 * four children one by one and only returns when none is missing, so callers can use every field
 * without null checks.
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
import androidx.viewpager2.widget.ViewPager2;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.shopNavigation.views.ShopNavigationTopBarView;
import pl.com.ralmetra.centauros.shopNavigation.views.ShopNavigationTabLayoutView;

/**
 * Binding for activity_shop_navigation_map with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityShopNavigationMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ShopNavigationTabLayoutView tabLayoutView;

  @NonNull
  public final ShopNavigationTopBarView topBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityShopNavigationMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentContainer, @NonNull ShopNavigationTabLayoutView tabLayoutView,
      @NonNull ShopNavigationTopBarView topBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.tabLayoutView = tabLayoutView;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopNavigationMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes get no parent to build params from,
    // and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopNavigationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_navigation_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopNavigationMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_container;
      // Here the fragment container is a LinearLayout; a view of another class with this ID throws
      // ClassCastException on assignment.
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout_view;
      ShopNavigationTabLayoutView tabLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ShopNavigationTopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // If the first three lookups succeed and this one fails, id stays R.id.view_pager, and that
      // is the name put into the exception.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only once all four children are found; a root of another class throws
      // ClassCastException here.
      return new ActivityShopNavigationMapBinding((LinearLayout) rootView,
          fragmentContainer, tabLayoutView, topBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
