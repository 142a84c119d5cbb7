/*
 * Holds the close image, the menu_items RecyclerView and a top-line card of the
 * dialog_options_menu_bottom layout as final fields of one object. inflate builds the tree and
 * passes the root to bind. bind resolves the three ids in order and throws on the first one
 * missing, so a returned binding always holds all three views.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

@SuppressWarnings("NullableProblems")
public final class DialogOptionsMenuBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * The RecyclerView is returned as found; bind does not set an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView menuItems;

  @NonNull
  public final CardView topLine;

  private DialogOptionsMenuBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull RecyclerView menuItems,
      @NonNull CardView topLine) {
    this.rootView = rootView;
    this.close = close;
    this.menuItems = menuItems;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionsMenuBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionsMenuBottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so the View returned is the ConstraintLayout root that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.dialog_options_menu_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionsMenuBottomBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is close, menu_items, top_line; the first null result decides which id the
    // exception names.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.menu_items;
      RecyclerView menuItems = ViewBindings.findChildViewById(rootView, id);
      if (menuItems == null) {
        break missingId;
      }

      id = R.id.top_line;
      CardView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout requires the layout's top element to be that class.
      return new DialogOptionsMenuBottomBinding((ConstraintLayout) rootView, close, menuItems,
          topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
