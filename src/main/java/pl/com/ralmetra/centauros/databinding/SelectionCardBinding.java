/*
 * Binds the selection_card layout, whose only bound child is the RecyclerView with id cards.
 * Callers get an instance from inflate or bind. bind throws a NullPointerException naming cards if
 * no descendant of the root carries that id, and casts the root to LinearLayout only after the
 * list is found.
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
 * Binding for selection_card with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class SelectionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding sets no adapter or layout manager on this list; that is left to the code holding
   * the binding.
   */
  @NonNull
  public final RecyclerView cards;

  private SelectionCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cards) {
    this.rootView = rootView;
    this.cards = cards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selection_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root, because attaching is done through addView above rather
    // than by the inflater.
    return bind(root);
  }

  @NonNull
  public static SelectionCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cards;
      RecyclerView cards = ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
        break missingId;
      }

      return new SelectionCardBinding((LinearLayout) rootView, cards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
