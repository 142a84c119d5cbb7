/*
 * Binds a layout with a ConstraintLayout root holding a ViewPager2 and a DashboardBannerInfoView.
 * Both inflate overloads end in bind, which looks up the pager first and the other view second.
 * bind returns the binding only when both exist and otherwise throws naming the first one absent.
 * The two child references and the root are final once built.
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
import androidx.viewpager2.widget.ViewPager2;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.views.DashboardBannerInfoView;

public final class HolderDashboardInfoBannerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 dashboardBannerViewPager;

  @NonNull
  public final DashboardBannerInfoView heightMeter;

  private HolderDashboardInfoBannerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 dashboardBannerViewPager,
      @NonNull DashboardBannerInfoView heightMeter) {
    this.rootView = rootView;
    this.dashboardBannerViewPager = dashboardBannerViewPager;
    this.heightMeter = heightMeter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardInfoBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller receives a detached root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardInfoBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the view is added below, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.holder_dashboard_info_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardInfoBannerListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.dashboardBannerViewPager;
      ViewPager2 dashboardBannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBannerViewPager == null) {
        break missingId;
      }

      id = R.id.heightMeter;
      // This lookup runs only if the pager was found, so when both views are absent only the
      // pager's id is reported.
      DashboardBannerInfoView heightMeter = ViewBindings.findChildViewById(rootView, id);
      if (heightMeter == null) {
        break missingId;
      }

      // The root cast happens after both children are found. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new HolderDashboardInfoBannerListBinding((ConstraintLayout) rootView,
          dashboardBannerViewPager, heightMeter);
    }
    // Converts the id of the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
