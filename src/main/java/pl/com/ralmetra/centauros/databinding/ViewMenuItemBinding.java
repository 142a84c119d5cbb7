/*
 * Binds a LinearLayout-rooted layout with four required children: two TextViews, a FrameLayout and
 * a RalmetraProgressBar. inflate creates the tree, optionally attaches it to parent, and hands it
 * to bind. bind looks up menu_item_expand, menu_item_fragment_container, menu_item_progress and
 * menu_item_title in that order. It returns the binding only if all four exist, and otherwise
 * throws NullPointerException with the resource name of the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ViewMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuItemExpand;

  /**
   * This FrameLayout is held so callers can reach it by reference; nothing in this class adds
   * children to it.
   */
  @NonNull
  public final FrameLayout menuItemFragmentContainer;

  @NonNull
  public final RalmetraProgressBar menuItemProgress;

  @NonNull
  public final TextView menuItemTitle;

  /**
   * The constructor is private and bind is its only caller, so each argument was found in the same
   * tree as rootView.
   */
  private ViewMenuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView menuItemExpand,
      @NonNull FrameLayout menuItemFragmentContainer,
      @NonNull RalmetraProgressBar menuItemProgress, @NonNull TextView menuItemTitle) {
    this.rootView = rootView;
    this.menuItemExpand = menuItemExpand;
    this.menuItemFragmentContainer = menuItemFragmentContainer;
    this.menuItemProgress = menuItemProgress;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; attachToParent true with a null parent throws at that
    // call.
    View root = inflater.inflate(R.layout.view_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView menuItemExpand = ViewBindings.findChildViewById(rootView, R.id.menu_item_expand);
      if (menuItemExpand == null) {
        id = R.id.menu_item_expand;
        break missingId;
      }
      FrameLayout menuItemFragmentContainer = ViewBindings.findChildViewById(rootView,
          R.id.menu_item_fragment_container);
      if (menuItemFragmentContainer == null) {
        id = R.id.menu_item_fragment_container;
        break missingId;
      }
      // A view with this id must be a RalmetraProgressBar, or the assignment throws
      // ClassCastException.
      RalmetraProgressBar menuItemProgress = ViewBindings.findChildViewById(rootView,
          R.id.menu_item_progress);
      if (menuItemProgress == null) {
        id = R.id.menu_item_progress;
        break missingId;
      }
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, R.id.menu_item_title);
      if (menuItemTitle == null) {
        id = R.id.menu_item_title;
        break missingId;
      }
      return new ViewMenuItemBinding((LinearLayout) rootView, menuItemExpand,
          menuItemFragmentContainer, menuItemProgress, menuItemTitle);
    }
    // For example, if only menu_item_title is absent, the first three lookups pass, id becomes
    // R.id.menu_item_title, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
