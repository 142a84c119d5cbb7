/*
 * Turns the stories video holder layout into typed fields. inflate builds the tree and passes its
 * root to bind. bind resolves four required children by ID in a fixed order and builds the
 * binding, or throws naming the first one absent. The root must be a FrameLayout, and rootLayout
 * holds that same root, so getRoot and rootLayout return one object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.storyly.views.DashboardStoriesVideoView;

public final class HolderDashboardStoriesVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout lotteryContentView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final DashboardStoriesVideoView storylyView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private HolderDashboardStoriesVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout lotteryContentView, @NonNull FrameLayout rootLayout,
      @NonNull DashboardStoriesVideoView storylyView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.lotteryContentView = lotteryContentView;
    this.rootLayout = rootLayout;
    this.storylyView = storylyView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardStoriesVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardStoriesVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false on the inflater, then a manual addView, means parent is required only
    // when attaching; a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.holder_dashboard_stories_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardStoriesVideoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // Lookups run in the order lotteryContentView, storyly_view, subtitle, title. For example, if
    // both subtitle and title are gone, the message names subtitle because it is checked first.
    missingId: {
      id = R.id.lotteryContentView;
      ConstraintLayout lotteryContentView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryContentView == null) {
        break missingId;
      }

      // Cast after the first lookup, so a missing lotteryContentView is reported before a wrong
      // root type would surface.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.storyly_view;
      // findChildViewById is generic and the result is cast to the declared type, so a view of
      // another class under storyly_view throws ClassCastException.
      DashboardStoriesVideoView storylyView = ViewBindings.findChildViewById(rootView, id);
      if (storylyView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HolderDashboardStoriesVideoBinding((FrameLayout) rootView, lotteryContentView,
          rootLayout, storylyView, subtitle, title);
    }
    // Reached only through a break. The message uses the full resource name of the last ID
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
