/*
 * Binds the selectable color filter content into an existing parent rather than a separate root:
 * inflate adds the layout's views to the given parent and then binds that parent. The parent
 * therefore becomes the binding's root, so rootView is typed as plain View and bind does no cast.
 * bind finds the header text, header icon, item list and items header by id in order. It throws a
 * NullPointerException naming the first one missing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewFilterColorSelectableBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view is given to bind, rather than a view created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView filterHeader;

  @NonNull
  public final ImageView filterHeaderIcon;

  /**
   * Filter color items.
   */
  @NonNull
  public final RecyclerView filterItems;

  @NonNull
  public final FrameLayout filterItemsHeader;

  private ViewFilterColorSelectableBinding(@NonNull View rootView, @NonNull TextView filterHeader,
      @NonNull ImageView filterHeaderIcon, @NonNull RecyclerView filterItems,
      @NonNull FrameLayout filterItemsHeader) {
    this.rootView = rootView;
    this.filterHeader = filterHeader;
    this.filterHeaderIcon = filterHeaderIcon;
    this.filterItems = filterItems;
    this.filterItemsHeader = filterItemsHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterColorSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the content is attached to parent and the binding then searches
    // parent itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated content to parent, so the views are found below
    // by searching parent and the returned view is not needed.
    inflater.inflate(R.layout.view_filter_color_selectable, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFilterColorSelectableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are absent only the first, such as
    // filterHeader, is named.
    missingId: {
      id = R.id.filterHeader;
      TextView filterHeader = ViewBindings.findChildViewById(rootView, id);
      if (filterHeader == null) {
        break missingId;
      }

      id = R.id.filterHeaderIcon;
      ImageView filterHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterHeaderIcon == null) {
        break missingId;
      }

      id = R.id.filterItems;
      RecyclerView filterItems = ViewBindings.findChildViewById(rootView, id);
      if (filterItems == null) {
        break missingId;
      }

      id = R.id.filterItemsHeader;
      FrameLayout filterItemsHeader = ViewBindings.findChildViewById(rootView, id);
      if (filterItemsHeader == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View whose descendants carry these four ids can serve as
      // the root.
      return new ViewFilterColorSelectableBinding(rootView, filterHeader, filterHeaderIcon,
          filterItems, filterItemsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
