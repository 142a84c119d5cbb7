/*
 * Binds the view_number_picker layout, which is inflated directly into a caller's parent, so the
 * root is that parent. inflate adds the views to parent and calls bind on it. bind looks up
 * centerSpace, then numberPickerList, and throws naming the first one not found.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

// CHECKSTYLE:OFF
public final class ViewNumberPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so a view of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View centerSpace;

  @NonNull
  public final RecyclerView numberPickerList;

  private ViewNumberPickerBinding(@NonNull View rootView, @NonNull View centerSpace,
      @NonNull RecyclerView numberPickerList) {
    this.rootView = rootView;
    this.centerSpace = centerSpace;
    this.numberPickerList = numberPickerList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflater attaches the views and returns parent, so bind searches
    // parent for the IDs.
    inflater.inflate(R.layout.view_number_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNumberPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.centerSpace;
      View centerSpace = ViewBindings.findChildViewById(rootView, id);
      if (centerSpace == null) {
        break missingId;
      }

      id = R.id.numberPickerList;
      RecyclerView numberPickerList = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerList == null) {
        break missingId;
      }

      // rootView is kept as given, with no cast, so getRoot returns the parent container.
      return new ViewNumberPickerBinding(rootView, centerSpace, numberPickerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// CHECKSTYLE:ON
