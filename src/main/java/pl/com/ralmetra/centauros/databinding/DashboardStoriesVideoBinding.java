/*
 * Binds the dashboard_stories_video layout, a ConstraintLayout root whose storyly_view child is a
 * StorylyVerticalFeedBarView, and exposes that child as a final field. inflate builds the tree
 * detached, adds it to the parent only when asked, and passes the root to bind. bind throws a
 * NullPointerException naming the ID when the child is absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentavio.storyly.verticalfeed.StorylyVerticalFeedBarView;

import pl.com.ralmetra.centauros.R;

public final class DashboardStoriesVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its field name and its ID, storyly_view, with DashboardStoriesBinding, but here the
   * view under that ID must be a StorylyVerticalFeedBarView.
   */
  @NonNull
  public final StorylyVerticalFeedBarView storylyView;

  private DashboardStoriesVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull StorylyVerticalFeedBarView storylyView) {
    this.rootView = rootView;
    this.storylyView = storylyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardStoriesVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardStoriesVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself, which the cast in
    // bind depends on.
    View root = inflater.inflate(R.layout.dashboard_stories_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardStoriesVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.storyly_view;
      // If a view exists under this ID but is of another type, the assignment throws
      // ClassCastException instead of taking the null path.
      StorylyVerticalFeedBarView storylyView = ViewBindings.findChildViewById(rootView, id);
      if (storylyView == null) {
        break missingId;
      }

      return new DashboardStoriesVideoBinding((ConstraintLayout) rootView, storylyView);
    }
    // Only reached when the lookup returned null, and it turns the ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
