/*
 * Wraps the item_limited_counter_number layout, whose only view is a TextView at the top of the
 * tree. Binding therefore needs no child lookup: counterNum and the root are the same TextView.
 * inflate adds the view to the parent only when asked and then delegates to bind.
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

public final class ItemLimitedCounterNumberBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView counterNum;

  private ItemLimitedCounterNumberBinding(@NonNull TextView rootView,
      @NonNull TextView counterNum) {
    this.rootView = rootView;
    this.counterNum = counterNum;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitedCounterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitedCounterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_limited_counter_number, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitedCounterNumberBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not block a null at runtime, so this check gives a
    // NullPointerException with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; both fields then point at this one
    // view.
    TextView counterNum = (TextView) rootView;

    return new ItemLimitedCounterNumberBinding((TextView) rootView, counterNum);
  }
}
