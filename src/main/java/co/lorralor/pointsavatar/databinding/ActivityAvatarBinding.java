/*
 * Wraps the root ConstraintLayout of the activity_avatar layout, so callers can inflate or bind
 * that layout and reach its root without findViewById. Both inflate overloads end in bind, which
 * only checks for null and casts the root.
 */
package co.lorralor.pointsavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.lorralor.pointsavatar.R;

/**
 * ViewBinding allows us to access views directly from our xml layout without the need to call findViewById.
 */
public final class ActivityAvatarBinding implements ViewBinding {
  
  private final ConstraintLayout rootView;

  private ActivityAvatarBinding(final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static ActivityAvatarBinding inflate(final LayoutInflater inflater) {
    return ActivityAvatarBinding.inflate(inflater, null, false);
  }

  public static ActivityAvatarBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                              final boolean attachToParent) {
    // Inflates with attachment off, so the addView call below is the only attach step. When
    // attachToParent is true, parent must be non-null or addView throws.
    final View root = inflater.inflate(R.layout.activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityAvatarBinding.bind(root);
  }

  public static ActivityAvatarBinding bind(final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the given root is not a ConstraintLayout.
    return new ActivityAvatarBinding((ConstraintLayout) rootView);
  }
}
