/*
 * Binds dynamic_filter_item, whose root element is itself a FilterSelectableView with no children
 * to look up. bind only casts the given view and stores it twice, as the private root and as the
 * public filer field, so both always point to the same object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.filterV6.views.FilterSelectableView;

public final class DynamicFilterItemBinding implements ViewBinding {
  @NonNull
  private final FilterSelectableView rootView;

  /**
   * The same object as rootView; no child search is done.
   */
  @NonNull
  public final FilterSelectableView filer;

  private DynamicFilterItemBinding(@NonNull FilterSelectableView rootView,
      @NonNull FilterSelectableView filer) {
    this.rootView = rootView;
    this.filer = filer;
  }

  @Override
  @NonNull
  public FilterSelectableView getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicFilterItemBinding bind(@NonNull View rootView) {
    // Explicit check so a null argument fails with the message rootView before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root element is not a FilterSelectableView.
    FilterSelectableView filer = (FilterSelectableView) rootView;

    // Passes the same view as root and as filer.
    return new DynamicFilterItemBinding((FilterSelectableView) rootView, filer);
  }
}
