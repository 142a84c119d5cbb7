/*
 * Binds the activity_mp4_player layout, whose only looked-up child is a VideoView; inflate creates
 * the layout, and bind casts the root and finds videoView by ID before building the binding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ActivityMp4PlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * References the same view as root, since bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VideoView videoView;

  private ActivityMp4PlayerBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView, @NonNull VideoView videoView) {
    this.root = root;
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMp4PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMp4PlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root, which bind must receive, and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_mp4_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMp4PlayerBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when videoView exists.
    ConstraintLayout rootView2 = (ConstraintLayout) rootView;

    // Reports the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityMp4PlayerBinding((ConstraintLayout) rootView, rootView2, videoView);
    }
    // id can only hold R.id.videoView here, so a missing VideoView is the one case that leads to
    // this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
