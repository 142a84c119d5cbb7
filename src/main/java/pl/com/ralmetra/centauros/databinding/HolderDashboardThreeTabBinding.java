/*
 * Turns the three-tab holder layout into typed fields: a progress indicator and a ViewPager2 under
 * a FrameLayout root. inflate builds the tree and passes the root to bind. bind looks up the
 * indicator first and the pager second, and throws naming the first absent ID. The root cast
 * happens only after both are found.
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

public final class HolderDashboardThreeTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ThreeTabProgressIndicatorView progressIndicatorView;

  @NonNull
  public final ViewPager2 viewPager;

  private HolderDashboardThreeTabBinding(@NonNull FrameLayout rootView,
      @NonNull ThreeTabProgressIndicatorView progressIndicatorView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.progressIndicatorView = progressIndicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardThreeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardThreeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may supply layout parameters even when not attaching; addView is called only for
    // attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_dashboard_three_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardThreeTabBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // The indicator is checked before the pager, so a layout missing both reports
    // progressIndicatorView.
    missingId: {
      id = R.id.progressIndicatorView;
      ThreeTabProgressIndicatorView progressIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Cast to FrameLayout after both lookups succeed; a different root type throws
      // ClassCastException here.
      return new HolderDashboardThreeTabBinding((FrameLayout) rootView, progressIndicatorView,
          viewPager);
    }
    // The resource name is resolved only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
