/*
 * Binds viewholder_dashboard_list_item, a FrameLayout root with one required child, container,
 * which bind wraps in a DashboardListItemBinding. inflate inflates the layout and passes its root
 * to bind. If container is absent, bind throws a NullPointerException naming that id, so callers
 * receive either a complete binding or an exception.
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

public final class ViewholderDashboardListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the container child; that layout's views are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final DashboardListItemBinding container;

  private ViewholderDashboardListItemBinding(@NonNull FrameLayout rootView,
      @NonNull DashboardListItemBinding container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_dashboard_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.container;
      // A null result means the root has no descendant with this id, so the block is left with id
      // still set for the error message.
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      DashboardListItemBinding binding_container = DashboardListItemBinding.bind(container);

      // The root is cast to FrameLayout, so a layout whose root is of another class fails here
      // with a ClassCastException.
      return new ViewholderDashboardListItemBinding((FrameLayout) rootView, binding_container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
