/*
 * Binds the viewholder_dashboard_single_item layout, a FrameLayout root with one child, ID
 * container, whose own views are exposed through the nested DashboardSingleItemBinding. The short
 * inflate overload forwards to the long one with no parent. The long one inflates, optionally
 * attaches, and calls bind, which either returns a complete binding or throws naming the missing
 * view.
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

public final class ViewholderDashboardSingleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DashboardSingleItemBinding container;

  private ViewholderDashboardSingleItemBinding(@NonNull FrameLayout rootView,
      @NonNull DashboardSingleItemBinding container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout
    // parameters without adding it yet.
    View root = inflater.inflate(R.layout.viewholder_dashboard_single_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardSingleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      DashboardSingleItemBinding binding_container = DashboardSingleItemBinding.bind(container);

      return new ViewholderDashboardSingleItemBinding((FrameLayout) rootView, binding_container);
    }
    // Turns the numeric ID of the first missing view into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
