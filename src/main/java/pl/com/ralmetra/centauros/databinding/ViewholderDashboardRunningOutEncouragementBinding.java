/*
 * Binds the viewholder_dashboard_running_out_encouragement layout, whose FrameLayout root wraps a
 * single child with ID container that DashboardRunningOutEncouragementBinding binds in turn.
 * Callers use either inflate overload or call bind on an already inflated view. Every path ends in
 * bind, which throws a NullPointerException naming the missing resource rather than returning a
 * binding without its nested part.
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

public final class ViewholderDashboardRunningOutEncouragementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DashboardRunningOutEncouragementBinding container;

  private ViewholderDashboardRunningOutEncouragementBinding(@NonNull FrameLayout rootView,
      @NonNull DashboardRunningOutEncouragementBinding container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardRunningOutEncouragementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardRunningOutEncouragementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_dashboard_running_out_encouragement, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent is allowed only with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardRunningOutEncouragementBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      // id still holds R.id.container here, so the exception below reports that resource name.
      if (container == null) {
        break missingId;
      }
      DashboardRunningOutEncouragementBinding binding_container = DashboardRunningOutEncouragementBinding.bind(container);

      // Casting assumes the layout's root is a FrameLayout, matching the type getRoot returns.
      return new ViewholderDashboardRunningOutEncouragementBinding((FrameLayout) rootView, binding_container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
