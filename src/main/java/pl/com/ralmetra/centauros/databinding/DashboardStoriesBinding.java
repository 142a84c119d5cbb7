/*
 * Binds the dashboard_stories layout, a ConstraintLayout root holding a StorylyView under the ID
 * storyly_view, and exposes that view as a final field. inflate creates the tree without attaching
 * it and adds it to the parent only on request. It then passes the root to bind, which throws a
 * NullPointerException naming the ID if the view is missing.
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

import com.fentavio.storyly.StorylyView;

import pl.com.ralmetra.centauros.R;

public final class DashboardStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StorylyView storylyView;

  private DashboardStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull StorylyView storylyView) {
    this.rootView = rootView;
    this.storylyView = storylyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than the parent,
    // which bind later casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.dashboard_stories, parent, false);
    if (attachToParent) {
      // A null parent is only a problem when attachToParent is true, since this is its only use.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardStoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.storyly_view;
      StorylyView storylyView = ViewBindings.findChildViewById(rootView, id);
      if (storylyView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new DashboardStoriesBinding((ConstraintLayout) rootView, storylyView);
    }
    // Reached only when the single lookup above came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
