/*
 * Binds the incomplete-order card layout, whose root is a CardView rather than a LinearLayout, to
 * its single title view. inflate builds the tree from
 * R.layout.viewholder_order_history_incomplete_order and calls bind. bind returns an instance when
 * title is found and throws otherwise.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderOrderHistoryIncompleteOrderBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView and bind must cast the root to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView title;

  private ViewholderOrderHistoryIncompleteOrderBinding(@NonNull CardView rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOrderHistoryIncompleteOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOrderHistoryIncompleteOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and is attached only by the explicit addView below, so it is
    // never added twice.
    View root = inflater.inflate(R.layout.viewholder_order_history_incomplete_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOrderHistoryIncompleteOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root itself to be a CardView; any other root type throws ClassCastException.
      return new ViewholderOrderHistoryIncompleteOrderBinding((CardView) rootView, title);
    }
    // With a single lookup, id can only hold R.id.title here, so the message always names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
