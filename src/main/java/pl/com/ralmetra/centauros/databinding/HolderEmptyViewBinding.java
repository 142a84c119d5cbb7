/*
 * Binds the holder_empty_view layout, which exposes only its ConstraintLayout root and no child
 * views.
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

public final class HolderEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HolderEmptyViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.holder_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEmptyViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through the cast (a cast of null succeeds) and
    // produce a binding whose getRoot returns null; the explicit throw fails early with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderEmptyViewBinding((ConstraintLayout) rootView);
  }
}
