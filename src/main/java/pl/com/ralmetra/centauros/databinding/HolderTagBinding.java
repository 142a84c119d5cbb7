/*
 * Wraps the tag layout, whose top view is itself the tag text, so rootView and tagName always
 * refer to the same AppCompatTextView object and no child lookup is needed.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;

public final class HolderTagBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tagName;

  private HolderTagBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tagName) {
    this.rootView = rootView;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is added with parent.addView.
   */
  @NonNull
  public static HolderTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is searched here: a null view throws NullPointerException with the message rootView,
   * and any view that is not an AppCompatTextView throws ClassCastException at the cast.
   */
  @NonNull
  public static HolderTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView tagName = (AppCompatTextView) rootView;

    return new HolderTagBinding((AppCompatTextView) rootView, tagName);
  }
}
