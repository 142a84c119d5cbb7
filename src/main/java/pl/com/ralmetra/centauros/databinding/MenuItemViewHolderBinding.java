/*
 * Binds the menu_item_view_holder layout, whose root is a LinearLayout, to the single text view
 * navigation_menu_item_name. Each inflate method inflates the layout and ends in bind, which looks
 * up that one child. When it is present bind builds the binding; when it is absent bind throws a
 * NullPointerException naming its resource id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class MenuItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView navigationMenuItemName;

  private MenuItemViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView navigationMenuItemName) {
    this.rootView = rootView;
    this.navigationMenuItemName = navigationMenuItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the LinearLayout root; attaching, when asked, needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.menu_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemViewHolderBinding bind(@NonNull View rootView) {
    // With one lookup the labelled block has one exit: id is always R.id.navigation_menu_item_name
    // when the error path runs.
    int id;
    missingId: {
      id = R.id.navigation_menu_item_name;
      // Returns null when no descendant of the root has this id.
      TextView navigationMenuItemName = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenuItemName == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a non-LinearLayout root throws
      // ClassCastException here.
      return new MenuItemViewHolderBinding((LinearLayout) rootView, navigationMenuItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
