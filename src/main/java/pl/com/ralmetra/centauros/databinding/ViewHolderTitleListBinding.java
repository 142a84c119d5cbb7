/*
 * Holds an inflated view_holder_title_list layout whose root is a single TextView; inflate and
 * bind both expose that root through getRoot.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for view_holder_title_list, whose only view the code uses is its TextView root.
 */
public final class ViewHolderTitleListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewHolderTitleListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sizes the root's layout params for that parent.
    View root = inflater.inflate(R.layout.view_holder_title_list, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderTitleListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Reached only when a null gets past the @NonNull annotation.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a TextView.
    return new ViewHolderTitleListBinding((TextView) rootView);
  }
}
