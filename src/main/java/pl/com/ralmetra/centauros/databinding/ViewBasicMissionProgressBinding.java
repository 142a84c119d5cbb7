/*
 * Wraps the view_basic_mission_progress layout so callers reach its progress bar and text by field
 * instead of by id lookup. inflate builds the view tree and hands it to bind; bind can also be
 * called directly on a tree inflated elsewhere. bind resolves each required child once, and the
 * final fields keep those references for the binding's lifetime.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.progress.MissionProgressBarView;

public final class ViewBasicMissionProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MissionProgressBarView missionProgressBar;

  @NonNull
  public final AppCompatTextView missionProgressText;

  private ViewBasicMissionProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MissionProgressBarView missionProgressBar,
      @NonNull AppCompatTextView missionProgressText) {
    this.rootView = rootView;
    this.missionProgressBar = missionProgressBar;
    this.missionProgressText = missionProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasicMissionProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no container layout params and the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasicMissionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false third argument lets the inflater build layout params that fit
    // parent while leaving attachment to the addView below; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.view_basic_mission_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBasicMissionProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the first required id that
      // was not found, checked in the order written here.
      id = R.id.mission_progress_bar;
      MissionProgressBarView missionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (missionProgressBar == null) {
        break missingId;
      }

      id = R.id.mission_progress_text;
      AppCompatTextView missionProgressText = ViewBindings.findChildViewById(rootView, id);
      if (missionProgressText == null) {
        break missingId;
      }

      return new ViewBasicMissionProgressBinding((ConstraintLayout) rootView, missionProgressBar,
          missionProgressText);
    }
    // Reached only through a break; getResourceName turns the failing int id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
