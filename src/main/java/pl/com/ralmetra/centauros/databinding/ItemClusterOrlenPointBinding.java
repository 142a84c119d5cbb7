/*
 * Binds the item_cluster_orlen_point layout: a FrameLayout root with one clusterCountLabel text
 * view. Both inflate overloads go to bind. bind resolves the label and wraps it with the root, or
 * throws a NullPointerException carrying the id's resource name. The structure matches the other
 * cluster pin bindings, but this class is tied to its own layout resource.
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

public final class ItemClusterOrlenPointBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clusterCountLabel;

  private ItemClusterOrlenPointBinding(@NonNull FrameLayout rootView,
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
  public static ItemClusterOrlenPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClusterOrlenPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the item root. Attaching is left to the
    // addView that follows.
    View root = inflater.inflate(R.layout.item_cluster_orlen_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClusterOrlenPointBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the required view that is missing.
    int id;
    missingId: {
      // The lookup is scoped to this root. Other layouts using the same id name do not interfere.
      id = R.id.clusterCountLabel;
      TextView clusterCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (clusterCountLabel == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a FrameLayout fails with ClassCastException after the
      // label was found.
      return new ItemClusterOrlenPointBinding((FrameLayout) rootView, clusterCountLabel);
    }
    // The single lookup means id is always clusterCountLabel when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
