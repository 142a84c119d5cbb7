/*
 * Binds the lottery_dashboard_normal layout, whose only required child is an action button. Each
 * inflate overload inflates the layout unattached and passes its root to bind. bind looks up
 * actionButton and throws a NullPointerException with the resource name when it is absent, so an
 * instance always holds a button.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for the lottery_dashboard_normal layout (the dashboard's lottery card view).
 */
public final class LotteryDashboardNormalBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button actionButton;

  private LotteryDashboardNormalBinding(LinearLayout rootView, Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LotteryDashboardNormalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LotteryDashboardNormalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView below, so the value passed to bind is the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.lottery_dashboard_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LotteryDashboardNormalBinding bind(View rootView) {
    // Looks up the required child views; a missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root cast is checked only here, after the button lookup, so a non-LinearLayout root
      // that has the button gives ClassCastException.
      return new LotteryDashboardNormalBinding((LinearLayout) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
