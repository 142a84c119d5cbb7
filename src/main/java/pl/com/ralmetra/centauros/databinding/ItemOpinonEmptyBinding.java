/*
 * Wraps the item_opinon_empty layout, a LinearLayout with no bound children, so the object only
 * exposes its root. inflate inflates without attaching, adds the view to the parent when asked,
 * and calls bind, which only checks for null and casts.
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

public final class ItemOpinonEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemOpinonEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpinonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpinonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; a non-null parent still shapes the layout
    // parameters.
    View root = inflater.inflate(R.layout.item_opinon_empty, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpinonEmptyBinding bind(@NonNull View rootView) {
    // Runtime check, as the annotation alone does not prevent a null; it fails with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups, so the only ways to fail past the null check are a ClassCastException from
    // this cast.
    return new ItemOpinonEmptyBinding((LinearLayout) rootView);
  }
}
