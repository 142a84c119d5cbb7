/*
 * Wraps a layout whose root is itself a single TextView, so the binding holds no children. bind
 * only checks and casts the view it is given, and both inflate overloads load the layout and pass
 * it to bind.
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

public final class ViewholderOrderHistoryListInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewholderOrderHistoryListInfoBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOrderHistoryListInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOrderHistoryListInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The TextView itself is returned, and it is added to
    // parent below only when attachToParent is set.
    View root = inflater.inflate(R.layout.viewholder_order_history_list_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOrderHistoryListInfoBinding bind(@NonNull View rootView) {
    // Checked at run time because @NonNull does not stop a caller from passing null. The message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new ViewholderOrderHistoryListInfoBinding((TextView) rootView);
  }
}
