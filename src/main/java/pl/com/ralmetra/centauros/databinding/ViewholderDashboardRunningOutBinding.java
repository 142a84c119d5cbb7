/*
 * Holds typed references into the viewholder_dashboard_running_out layout: the FrameLayout root
 * and one nested binding for its container child. Both inflate overloads inflate that layout and
 * hand the root to bind. bind finds the child with ID container, binds it through
 * DashboardRunningOutBinding.bind, and only then builds the instance, so callers never receive a
 * binding with a missing part. A layout lacking that child makes bind throw.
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

import pl.com.ralmetra.centauros.R;

public final class ViewholderDashboardRunningOutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DashboardRunningOutBinding container;

  private ViewholderDashboardRunningOutBinding(@NonNull FrameLayout rootView,
      @NonNull DashboardRunningOutBinding container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardRunningOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardRunningOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent is used only for layout parameters, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.viewholder_dashboard_running_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardRunningOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      // When the child is absent, id still holds R.id.container, so the exception below names that
      // resource.
      if (container == null) {
        break missingId;
      }
      DashboardRunningOutBinding binding_container = DashboardRunningOutBinding.bind(container);

      // The cast assumes the layout root is a FrameLayout, the type getRoot returns.
      return new ViewholderDashboardRunningOutBinding((FrameLayout) rootView, binding_container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
