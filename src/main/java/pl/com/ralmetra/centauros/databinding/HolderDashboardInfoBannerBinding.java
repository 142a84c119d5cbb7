/*
 * Binds a layout with a ConstraintLayout root and a single DashboardBannerInfoView child. The
 * inflate overloads build the tree and pass it to bind, which finds that child or throws with its
 * resource name.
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
import pl.com.ralmetra.centauros.dashboard.presentation.views.DashboardBannerInfoView;

public final class HolderDashboardInfoBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DashboardBannerInfoView dashboardBannerInfoView;

  private HolderDashboardInfoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashboardBannerInfoView dashboardBannerInfoView) {
    this.rootView = rootView;
    this.dashboardBannerInfoView = dashboardBannerInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardInfoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches through addView rather than through the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_dashboard_info_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardInfoBannerBinding bind(@NonNull View rootView) {
    // With a single lookup, the labeled block still gives the same failure path as the multi-view
    // bindings; id can only be R.id.dashboardBannerInfoView when the block is left.
    int id;
    missingId: {
      id = R.id.dashboardBannerInfoView;
      DashboardBannerInfoView dashboardBannerInfoView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBannerInfoView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the child
      // lookup has already succeeded.
      return new HolderDashboardInfoBannerBinding((ConstraintLayout) rootView,
          dashboardBannerInfoView);
    }
    // The message ends with the resource name of dashboardBannerInfoView, the only id this method
    // checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
