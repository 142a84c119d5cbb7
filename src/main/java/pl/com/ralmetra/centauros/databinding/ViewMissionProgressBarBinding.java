/*
 * Binds the view_mission_progress_bar layout, which exposes no child views, so the binding holds
 * only the ConstraintLayout root. inflate creates the layout and calls bind, which checks the root
 * and wraps it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;

public final class ViewMissionProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewMissionProgressBarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMissionProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMissionProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here, and attaching is done by addView, so root is the
    // layout's own root.
    View root = inflater.inflate(R.layout.view_mission_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMissionProgressBarBinding bind(@NonNull View rootView) {
    // With no child lookups there is no ID to report. The only failure checked is a null rootView,
    // reported by its parameter name; a root that is not a ConstraintLayout fails at the cast
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMissionProgressBarBinding((ConstraintLayout) rootView);
  }
}
