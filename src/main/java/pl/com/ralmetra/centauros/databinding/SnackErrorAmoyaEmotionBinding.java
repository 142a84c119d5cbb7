/*
 * Wraps the snack error layout, whose root LinearLayout is the only view it exposes. Both inflate
 * overloads feed bind, which performs no child lookups.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;

public final class SnackErrorAmoyaEmotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SnackErrorAmoyaEmotionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackErrorAmoyaEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackErrorAmoyaEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snack_error_amoya_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackErrorAmoyaEmotionBinding bind(@NonNull View rootView) {
    // No child views are required, so the only check is on rootView itself, reported by its
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new SnackErrorAmoyaEmotionBinding((LinearLayout) rootView);
  }
}
