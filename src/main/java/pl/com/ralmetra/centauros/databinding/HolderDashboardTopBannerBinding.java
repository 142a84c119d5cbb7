/*
 * Turns the top banner holder layout into typed fields under a FrameLayout root. Beside a progress
 * indicator and a ViewPager2 it holds a nested HolderDashboardTopBannerTabBinding, built by
 * passing the topBanner child view to that class's bind. Lookups run in the order indicator,
 * banner, pager, and the first absent ID is reported. The nested bind can itself throw for IDs
 * inside the banner view.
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
import androidx.viewpager2.widget.ViewPager2;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.home.views.ThreeTabProgressIndicatorView;

public final class HolderDashboardTopBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ThreeTabProgressIndicatorView progressIndicatorView;

  @NonNull
  public final HolderDashboardTopBannerTabBinding topBanner;

  @NonNull
  public final ViewPager2 viewPager;

  private HolderDashboardTopBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ThreeTabProgressIndicatorView progressIndicatorView,
      @NonNull HolderDashboardTopBannerTabBinding topBanner, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.progressIndicatorView = progressIndicatorView;
    this.topBanner = topBanner;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; addView runs just when attaching and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_dashboard_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardTopBannerBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      id = R.id.progressIndicatorView;
      ThreeTabProgressIndicatorView progressIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorView == null) {
        break missingId;
      }

      id = R.id.topBanner;
      // Looked up as a plain View because only its children are typed, by the nested bind below.
      View topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }
      // The nested bind runs before viewPager is checked. A tab view missing one of its own
      // children therefore throws with that child's ID, and a missing viewPager is reported only
      // when the tab view is complete.
      HolderDashboardTopBannerTabBinding binding_topBanner = HolderDashboardTopBannerTabBinding.bind(topBanner);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Root cast after all lookups, including the nested bind.
      return new HolderDashboardTopBannerBinding((FrameLayout) rootView, progressIndicatorView,
          binding_topBanner, viewPager);
    }
    // The name comes from the last ID assigned in this method; failures inside the nested bind
    // carry their own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
