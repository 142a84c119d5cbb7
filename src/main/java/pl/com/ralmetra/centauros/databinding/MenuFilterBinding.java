/*
 * Binds the menu_filter layout, whose root is itself a FilterTopBarView, so bind performs no child
 * lookups and exposes the root under both getRoot and filters. The inflate methods inflate
 * unattached, optionally add the root to a parent, then call bind.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.catalogV6.views.FilterTopBarView;

public final class MenuFilterBinding implements ViewBinding {
  @NonNull
  private final FilterTopBarView rootView;

  /**
   * Same object as rootView; bind assigns both from the cast root.
   */
  @NonNull
  public final FilterTopBarView filters;

  private MenuFilterBinding(@NonNull FilterTopBarView rootView,
      @NonNull FilterTopBarView filters) {
    this.rootView = rootView;
    this.filters = filters;
  }

  @Override
  @NonNull
  public FilterTopBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the FilterTopBarView root; with attachToParent true,
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.menu_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFilterBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check alone rejects a null root; a root of another type fails
    // at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FilterTopBarView filters = (FilterTopBarView) rootView;

    return new MenuFilterBinding((FilterTopBarView) rootView, filters);
  }
}
