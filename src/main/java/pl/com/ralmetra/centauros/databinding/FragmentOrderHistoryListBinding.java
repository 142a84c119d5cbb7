/*
 * Binds R.layout.fragment_order_history_list, whose root is a CoordinatorLayout containing a
 * material button, a ConstraintLayout held as emptyView and a recycler view held as listOrder.
 * Inflation goes through bind, which finds the three children by id before building the instance,
 * so every field is non-null once it exists.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentOrderHistoryListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final RecyclerView listOrder;

  /**
   * main refers to the very same CoordinatorLayout as rootView and getRoot, so it is the root
   * under another name rather than a separate child.
   */
  @NonNull
  public final CoordinatorLayout main;

  private FragmentOrderHistoryListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton button, @NonNull ConstraintLayout emptyView,
      @NonNull RecyclerView listOrder, @NonNull CoordinatorLayout main) {
    this.rootView = rootView;
    this.button = button;
    this.emptyView = emptyView;
    this.listOrder = listOrder;
    this.main = main;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_history_list, parent, false);
    // A true attachToParent with a null parent fails here at addView; the one-argument inflate
    // avoids that by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The first missing id decides the error: with no button view, bind throws for button even
      // when empty_view and list_order are present.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list_order;
      RecyclerView listOrder = ViewBindings.findChildViewById(rootView, id);
      if (listOrder == null) {
        break missingId;
      }

      // main needs no lookup or null check because it is the root itself; the cast throws if the
      // layout's root is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      return new FragmentOrderHistoryListBinding((CoordinatorLayout) rootView, button, emptyView,
          listOrder, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
