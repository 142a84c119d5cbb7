/*
 * Wraps the take_and_go_order_history_card_selection layout and exposes its Toolbar. Either
 * inflate method creates the tree and hands its root to bind, which is the only caller of the
 * constructor. Missing views surface as an exception rather than a null field.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Holds the views of R.layout.take_and_go_order_history_card_selection that the code binds, all of them required.
 */
public final class TakeAndGoOrderHistoryCardSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private TakeAndGoOrderHistoryCardSelectionBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakeAndGoOrderHistoryCardSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no LayoutParams for the root, so the layout_
    // attributes on the root element take effect only after a container attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakeAndGoOrderHistoryCardSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly after
    // inflation.
    View root = inflater.inflate(R.layout.take_and_go_order_history_card_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakeAndGoOrderHistoryCardSelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      // The search runs through the descendants of rootView; a null result means the layout has no
      // view with the id toolbar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Succeeds only when the root of the tree is a LinearLayout; otherwise a ClassCastException
      // is thrown.
      return new TakeAndGoOrderHistoryCardSelectionBinding((LinearLayout) rootView, toolbar);
    }
    // id still holds R.id.toolbar here, so the message reads like "Missing required view with ID:
    // <package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
