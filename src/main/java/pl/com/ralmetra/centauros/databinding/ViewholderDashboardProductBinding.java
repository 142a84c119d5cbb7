/*
 * Wraps the root of viewholder_dashboard_product, which is itself a DashboardProductView, so the
 * binding exposes no children and getRoot returns that view typed as DashboardProductView. inflate
 * inflates the layout and passes the root to bind, which rejects null and casts.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.views.DashboardProductView;

public final class ViewholderDashboardProductBinding implements ViewBinding {
  @NonNull
  private final DashboardProductView rootView;

  private ViewholderDashboardProductBinding(@NonNull DashboardProductView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DashboardProductView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attaching during inflation, so the custom root view
    // is returned rather than the parent.
    View root = inflater.inflate(R.layout.viewholder_dashboard_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardProductBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a binding from holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a DashboardProductView, or this cast throws a ClassCastException.
    return new ViewholderDashboardProductBinding((DashboardProductView) rootView);
  }
}
