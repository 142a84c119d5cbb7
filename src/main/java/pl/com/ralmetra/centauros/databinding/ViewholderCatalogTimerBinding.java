/*
 * Binds the viewholder_catalog_timer layout, a CardView root with a single required child of the
 * custom DashboardWelcomeTimerView type. Both inflate overloads build the tree, and bind resolves
 * timer_view before wrapping the root. If that child is missing, bind throws with its resource
 * name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.views.DashboardWelcomeTimerView;

public final class ViewholderCatalogTimerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only child view exposed, typed as the project's DashboardWelcomeTimerView so callers can
   * use its own methods directly.
   */
  @NonNull
  public final DashboardWelcomeTimerView timerView;

  private ViewholderCatalogTimerBinding(@NonNull CardView rootView,
      @NonNull DashboardWelcomeTimerView timerView) {
    this.rootView = rootView;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCatalogTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCatalogTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with any adding to the parent done separately. A true attach flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_catalog_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCatalogTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here always means timer_view was not found.
    missingId: {
      id = R.id.timer_view;
      DashboardWelcomeTimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ViewholderCatalogTimerBinding((CardView) rootView, timerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
