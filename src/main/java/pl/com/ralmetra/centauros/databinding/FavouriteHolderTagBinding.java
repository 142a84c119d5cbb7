/*
 * Binds favourite_holder_tag, a layout that is a single TextView. bind checks for null, casts the
 * root, and stores it as both the private root and the public tagName field, so getRoot and
 * tagName return the same view.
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

public final class FavouriteHolderTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The root view itself, not a child; setting its text changes the whole layout.
   */
  @NonNull
  public final TextView tagName;

  private FavouriteHolderTagBinding(@NonNull TextView rootView, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteHolderTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteHolderTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favourite_holder_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteHolderTagBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root element is not a TextView.
    TextView tagName = (TextView) rootView;

    return new FavouriteHolderTagBinding((TextView) rootView, tagName);
  }
}
