/*
 * Binds the viewholder_profile_help_module layout, whose root is a CardView with no child views
 * referenced, so the binding carries only the root. inflate builds the layout, and bind wraps it
 * after a null check and a cast.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;

public final class ViewholderProfileHelpModuleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ViewholderProfileHelpModuleBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProfileHelpModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProfileHelpModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. The view is added below when attachToParent
    // is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.viewholder_profile_help_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProfileHelpModuleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewholderProfileHelpModuleBinding((CardView) rootView);
  }
}
