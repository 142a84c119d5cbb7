/*
 * Binds a layout with a ConstraintLayout root and a single DashboardNpsView child. Either inflate
 * overload builds the tree and calls bind, which returns the binding or throws with the child's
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
import pl.com.ralmetra.centauros.dashboard.presentation.views.DashboardNpsView;

public final class HolderDashboardNpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DashboardNpsView dashboardNpsView;

  private HolderDashboardNpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashboardNpsView dashboardNpsView) {
    this.rootView = rootView;
    this.dashboardNpsView = dashboardNpsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardNpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, because no parent is given and no attachment is requested.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_dashboard_nps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardNpsBinding bind(@NonNull View rootView) {
    // Only one id is checked, so on failure id always holds R.id.dashboardNpsView.
    int id;
    missingId: {
      id = R.id.dashboardNpsView;
      DashboardNpsView dashboardNpsView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardNpsView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the child
      // lookup succeeds.
      return new HolderDashboardNpsBinding((ConstraintLayout) rootView, dashboardNpsView);
    }
    // Resolves the failed id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
