/*
 * Wraps a layout whose root is itself a DashboardCapsulesView, giving typed access to that root
 * and nothing else. The inflate methods build the view and pass it to bind, which only checks for
 * null and casts, so it looks up no child views.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.home.views.DashboardCapsulesView;

public final class ViewholderDashboardCapsulesItemBinding implements ViewBinding {
  /**
   * Typed as DashboardCapsulesView, so getRoot hands callers the custom view without a cast.
   */
  @NonNull
  private final DashboardCapsulesView rootView;

  private ViewholderDashboardCapsulesItemBinding(@NonNull DashboardCapsulesView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DashboardCapsulesView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardCapsulesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardCapsulesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout parameters. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.viewholder_dashboard_capsules_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardCapsulesItemBinding bind(@NonNull View rootView) {
    // Needed because the cast below would let null through and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout's root is any other view class.
    return new ViewholderDashboardCapsulesItemBinding((DashboardCapsulesView) rootView);
  }
}
