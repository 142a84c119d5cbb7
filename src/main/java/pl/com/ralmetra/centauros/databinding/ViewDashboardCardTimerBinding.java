/*
 * Gives typed, null-checked access to the four children of the dashboard timer card layout: a
 * RecyclerView list, two texts and a ViewTimerCounter. inflate creates the layout and passes its
 * root to bind. bind finds each child by id, throws at the first one missing, and otherwise builds
 * a binding whose fields are all non-null. The root must be a ConstraintLayout, since bind casts
 * it to one for getRoot().
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.views.ViewTimerCounter;

public final class ViewDashboardCardTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView extraList;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ViewTimerCounter timerCounter;

  @NonNull
  public final TextView title;

  private ViewDashboardCardTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView extraList, @NonNull TextView subtitle,
      @NonNull ViewTimerCounter timerCounter, @NonNull TextView title) {
    this.rootView = rootView;
    this.extraList = extraList;
    this.subtitle = subtitle;
    this.timerCounter = timerCounter;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardCardTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardCardTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it. Adding is done separately
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dashboard_card_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardCardTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.extra_list;
      RecyclerView extraList = ViewBindings.findChildViewById(rootView, id);
      if (extraList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.timerCounter;
      ViewTimerCounter timerCounter = ViewBindings.findChildViewById(rootView, id);
      if (timerCounter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not the missing-view message.
      return new ViewDashboardCardTimerBinding((ConstraintLayout) rootView, extraList, subtitle,
          timerCounter, title);
    }
    // id keeps the lookup that broke out. With extra_list and subtitle present but timerCounter
    // missing, the message names R.id.timerCounter by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
