/*
 * Binds viewholder_prograss_bar. The progress bar root is the only view it holds, and both inflate
 * overloads end in bind, which checks for null and casts.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * The layout root is itself the RalmetraProgressBar, so there are no child views to look up.
 */
public final class ViewholderPrograssBarBinding implements ViewBinding {
  @NonNull
  private final RalmetraProgressBar rootView;

  private ViewholderPrograssBarBinding(@NonNull RalmetraProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RalmetraProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPrograssBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPrograssBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the progress bar itself, not parent; attaching is
    // done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_prograss_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPrograssBarBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below and yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a RalmetraProgressBar.
    return new ViewholderPrograssBarBinding((RalmetraProgressBar) rootView);
  }
}
