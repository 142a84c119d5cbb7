/*
 * Wraps the viewholder_dashboard_triple_item layout with access only to its FrameLayout root. No
 * child views are looked up, so bind reduces to a null check and a cast, and the inflate overloads
 * simply inflate, optionally attach, and delegate to it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;

public final class ViewholderDashboardTripleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewholderDashboardTripleItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardTripleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardTripleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_dashboard_triple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardTripleItemBinding bind(@NonNull View rootView) {
    // With no children to find, this check is the only way bind reports bad input, naming the
    // rootView parameter in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewholderDashboardTripleItemBinding((FrameLayout) rootView);
  }
}
