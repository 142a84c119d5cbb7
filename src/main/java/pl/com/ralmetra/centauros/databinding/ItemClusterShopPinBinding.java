/*
 * Holds typed references to a FrameLayout-rooted view tree and its one required TextView, found by
 * id. Both inflate overloads end in bind, and callers holding an already inflated tree can call
 * bind directly. bind either returns a complete object or throws a NullPointerException naming the
 * missing id, so no instance ever has a null field.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ItemClusterShopPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clusterCountLabel;

  private ItemClusterShopPinBinding(@NonNull FrameLayout rootView,
      @NonNull TextView clusterCountLabel) {
    this.rootView = rootView;
    this.clusterCountLabel = clusterCountLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClusterShopPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClusterShopPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies matching layout parameters; attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.item_cluster_shop_pin, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClusterShopPinBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.clusterCountLabel;
      TextView clusterCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (clusterCountLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's top view is not a FrameLayout.
      return new ItemClusterShopPinBinding((FrameLayout) rootView, clusterCountLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
