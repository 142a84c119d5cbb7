/*
 * Binds the unity_fragment layout, whose root is a FrameLayout holding one required FrameLayout
 * child, fl_forUnity. inflate delegates to bind, which fails with that child's resource name if it
 * is absent.
 */
package co.lorralor.pointsavatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorralor.pointsavatar.R;

public final class UnityFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout flForUnity;

  private UnityFragmentBinding(final FrameLayout rootView, final FrameLayout flForUnity) {
    this.rootView = rootView;
    this.flForUnity = flForUnity;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static UnityFragmentBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UnityFragmentBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached. addView attaches it only when attachToParent is true, which then requires
    // a non-null parent.
    final View root = inflater.inflate(R.layout.unity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UnityFragmentBinding bind(final View rootView) {
    // Tracks the id of the first required view that is missing.
    int id;
    // A failed child lookup breaks out of this block and skips construction. The root cast throws
    // ClassCastException if the root is not a FrameLayout.
    missingId: {
      id = R.id.fl_forUnity;
      final FrameLayout flForUnity = ViewBindings.findChildViewById(rootView, id);
      if (flForUnity == null) {
        break missingId;
      }

      return new UnityFragmentBinding((FrameLayout) rootView, flForUnity);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
