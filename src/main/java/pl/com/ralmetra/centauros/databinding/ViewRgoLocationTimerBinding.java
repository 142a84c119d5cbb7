/*
 * Binds the view_rgo_location_timer layout, exposing a CircularProgressIndicator and a timer
 * TextView under a ConstraintLayout root. bind looks up the two children in order and casts the
 * root once. It stores that root twice: in the private root returned by getRoot and in the public
 * rootView field. A missing child is reported by resource name in a NullPointerException.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import pl.com.ralmetra.centauros.R;

public final class ViewRgoLocationTimerBinding implements ViewBinding {
  /**
   * The private root is the same object as the public rootView field, since bind sets both from
   * the one view it receives.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView timerValue;

  private ViewRgoLocationTimerBinding(@NonNull ConstraintLayout root,
      @NonNull CircularProgressIndicator progressBar, @NonNull ConstraintLayout rootView,
      @NonNull TextView timerValue) {
    this.root = root;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.timerValue = timerValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewRgoLocationTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRgoLocationTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rgo_location_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRgoLocationTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is taken by a cast, not by an ID lookup, so no ID is checked for it. A root that
      // is not a ConstraintLayout throws ClassCastException here, after progress_bar has already
      // been found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // timer_value is checked after the root cast, so a missing timer_value is reported only when
      // the root is a ConstraintLayout.
      id = R.id.timer_value;
      TextView timerValue = ViewBindings.findChildViewById(rootView, id);
      if (timerValue == null) {
        break missingId;
      }

      // rootView and rootView_ refer to the same object, so getRoot() and the public rootView
      // field end up identical.
      return new ViewRgoLocationTimerBinding((ConstraintLayout) rootView, progressBar, rootView_,
          timerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
