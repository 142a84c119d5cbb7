package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

/**
 * Views of item_brand, whose only view is the root; tagName and getRoot() return the same object.
 */
public final class ItemBrandBinding implements ViewBinding {
  @NonNull
  private final VectorDrawableTextView rootView;

  @NonNull
  public final VectorDrawableTextView tagName;

  private ItemBrandBinding(@NonNull VectorDrawableTextView rootView,
      @NonNull VectorDrawableTextView tagName) {
    this.rootView = rootView;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public VectorDrawableTextView getRoot() {
    return rootView;
  }

  /**
   * Null parent, so the root's layout_ attributes are ignored.
   */
  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, so null is rejected explicitly; the cast below
    // throws ClassCastException for other view types.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    VectorDrawableTextView tagName = (VectorDrawableTextView) rootView;

    return new ItemBrandBinding((VectorDrawableTextView) rootView, tagName);
  }
}
