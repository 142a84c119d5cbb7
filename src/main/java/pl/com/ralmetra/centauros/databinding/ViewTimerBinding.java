/*
 * Binds the view_timer layout. The inflate methods build the view tree and pass it to bind. bind
 * looks up the background, title and value views inside that tree and casts the root to CardView,
 * so every field of a returned binding is non-null. A missing child stops bind with a
 * NullPointerException that names its id, and a root of another type fails the cast.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.timer.TimerViewBackground;

public final class ViewTimerBinding implements ViewBinding {
  /**
   * Holds the same CardView as the public rootView field, and getRoot returns this one.
   */
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final TimerViewBackground backgroundTimerView;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView timerTitle;

  @NonNull
  public final TextView timerValue;

  private ViewTimerBinding(@NonNull CardView rootView,
      @NonNull TimerViewBackground backgroundTimerView, @NonNull CardView rootView2,
      @NonNull TextView timerTitle, @NonNull TextView timerValue) {
    this.rootView_ = rootView;
    this.backgroundTimerView = backgroundTimerView;
    // rootView2 is the bound root itself, so rootView and rootView_ always refer to the one
    // object.
    this.rootView = rootView2;
    this.timerTitle = timerTitle;
    this.timerValue = timerValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container, and the caller must
    // supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching is done by addView below, so
    // attachToParent true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.view_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backgroundTimerView;
      // The lookup searches the descendants of rootView, so these views must sit somewhere below
      // the CardView, not be the root itself.
      TimerViewBackground backgroundTimerView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTimerView == null) {
        break missingId;
      }

      // The cast runs only after backgroundTimerView is found. A non-CardView root that lacks that
      // child therefore reports the missing id instead of a ClassCastException.
      CardView rootView2 = (CardView) rootView;

      id = R.id.timer_title;
      TextView timerTitle = ViewBindings.findChildViewById(rootView, id);
      if (timerTitle == null) {
        break missingId;
      }

      id = R.id.timer_value;
      TextView timerValue = ViewBindings.findChildViewById(rootView, id);
      if (timerValue == null) {
        break missingId;
      }

      return new ViewTimerBinding((CardView) rootView, backgroundTimerView, rootView2, timerTitle,
          timerValue);
    }
    // Only the first missing view is reported, e.g. "pl.com.ralmetra.centauros:id/timer_title"
    // when timer_title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
