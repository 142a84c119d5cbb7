/*
 * Links fragment_shopping_offline_order_details_history to a RalmetraProgressBar loader and a
 * RecyclerView. The inflate overloads create the view tree and call bind. bind finds the loader
 * first and then the list, and it constructs the binding only when both are present. Both fields
 * are final and public, and the binding sets no listener, adapter or visibility, so the screen's
 * code drives both views.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Holds the views of R.layout.fragment_shopping_offline_order_details_history that the code binds, all of them required.
 */
public final class FragmentShoppingOfflineOrderDetailsHistoryBinding implements ViewBinding {
  /**
   * Stored by reference from bind and returned by getRoot as the fragment's view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own RalmetraProgressBar, so a different progress view class under
   * R.id.loader fails with ClassCastException in bind.
   */
  @NonNull
  public final RalmetraProgressBar loader;

  /**
   * No adapter or layout manager is attached here, so the list stays empty until the owning code
   * sets both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentShoppingOfflineOrderDetailsHistoryBinding(@NonNull LinearLayout rootView, @NonNull RalmetraProgressBar loader, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loader = loader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingOfflineOrderDetailsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout_ attributes on the layout's root element produce no params and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingOfflineOrderDetailsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, even when a parent is given, and attaching happens
    // in the branch below, so attachToParent true with a null parent throws NullPointerException
    // on addView.
    View root = inflater.inflate(R.layout.fragment_shopping_offline_order_details_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingOfflineOrderDetailsHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The loader is checked before the list, so when both are missing the message names loader.
      id = R.id.loader;
      RalmetraProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root view type.
      return new FragmentShoppingOfflineOrderDetailsHistoryBinding((LinearLayout) rootView, loader, recyclerView);
    }
    // getResourceName turns the failed id into a package:id/name string, such as one ending in
    // id/recyclerView when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
