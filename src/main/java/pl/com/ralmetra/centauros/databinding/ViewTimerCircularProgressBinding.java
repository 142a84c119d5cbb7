/*
 * Binds the view_timer_circular_progress layout, whose root must be a FrameLayout holding a
 * ProgressBar and a TextView. bind finds both children by id in a fixed order and only then casts
 * the root. Both inflate methods pass the freshly inflated tree straight to bind.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewTimerCircularProgressBinding implements ViewBinding {
  /**
   * Holds the same FrameLayout as rootView, and it is what getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final FrameLayout rootView;

  private ViewTimerCircularProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull FrameLayout rootView2) {
    this.rootView_ = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.rootView = rootView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewTimerCircularProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attach, so the root comes back
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimerCircularProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets its layout params apply, while the attach is left to addView
    // below. That step needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_timer_circular_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimerCircularProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // progressBar is checked before progressText, so when both are absent only progressBar is
      // reported.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a wrong root type
      // could raise a ClassCastException.
      FrameLayout rootView2 = (FrameLayout) rootView;

      return new ViewTimerCircularProgressBinding((FrameLayout) rootView, progressBar, progressText,
          rootView2);
    }
    // getResourceName yields "package:type/entry", e.g.
    // "pl.com.ralmetra.centauros:id/progressText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
