/*
 * Wraps the view_rodo_info layout, whose root is a single TextView. bind does no ID lookup and
 * exposes that same TextView both through getRoot() and as the public text field.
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

public final class ViewRodoInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ViewRodoInfoBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRodoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRodoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rodo_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRodoInfoBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of at the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same root object is used as the text field and as the root, so text and getRoot() are
    // identical. A root that is not a TextView throws ClassCastException.
    TextView text = (TextView) rootView;
    return new ViewRodoInfoBinding((TextView) rootView, text);
  }
}
