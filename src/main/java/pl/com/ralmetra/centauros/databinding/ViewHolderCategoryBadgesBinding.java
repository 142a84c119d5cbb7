/*
 * Inflates or wraps view_holder_category_badges and exposes its RecyclerView. The inflate path and
 * the bind path meet in bind. bind finds the RecyclerView under the root by id and either returns
 * a binding or throws with the missing id's name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for view_holder_category_badges with a LinearLayout root. recyclerView is found once in bind and is non-null on any
 * instance.
 */
public final class ViewHolderCategoryBadgesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ViewHolderCategoryBadgesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCategoryBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so this form never attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCategoryBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not parent; parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.view_holder_category_badges, parent, false);
    if (attachToParent) {
      // addView happens before bind, so a bind failure throws after the view is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCategoryBadgesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        // The only exit from the block. id is then R.id.recycler_view, and its resource name goes
        // into the message.
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after the
      // lookup has succeeded.
      return new ViewHolderCategoryBadgesBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
