/*
 * Binds the viewholder_dashboard_timer layout, whose root is a CardView, to four typed child
 * views: two ImageViews, a DashboardMediaView and a DashboardWelcomeTimerView. Both inflate
 * overloads route through bind, which looks the children up one at a time by ID. The constructor
 * is reached only once all four are found, so every public field is non-null on a returned
 * binding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.views.DashboardWelcomeTimerView;
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView;

public final class ViewholderDashboardTimerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final DashboardMediaView backgroundImage;

  @NonNull
  public final ImageView imagePlayThumb;

  @NonNull
  public final DashboardWelcomeTimerView timerView;

  private ViewholderDashboardTimerBinding(@NonNull CardView rootView, @NonNull ImageView arrow,
      @NonNull DashboardMediaView backgroundImage, @NonNull ImageView imagePlayThumb,
      @NonNull DashboardWelcomeTimerView timerView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.backgroundImage = backgroundImage;
    this.imagePlayThumb = imagePlayThumb;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true the root is added to parent
    // afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.viewholder_dashboard_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and each assigns id first, so after a failure id names the
      // first absent view. For example, with arrow and background_image present but imagePlayThumb
      // absent, the block is left while id equals R.id.imagePlayThumb.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.background_image;
      DashboardMediaView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.imagePlayThumb;
      ImageView imagePlayThumb = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayThumb == null) {
        break missingId;
      }

      id = R.id.timer_view;
      DashboardWelcomeTimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // The root must be a CardView, matching getRoot's return type; any other root type fails
      // here with a ClassCastException.
      return new ViewholderDashboardTimerBinding((CardView) rootView, arrow, backgroundImage,
          imagePlayThumb, timerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
