/*
 * Binds a cluster pin layout whose FrameLayout root contains a single text view,
 * clusterCountLabel. Both inflate overloads call bind. bind looks up that label by id and returns
 * a holder, or throws a NullPointerException naming the id when it is absent.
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

public final class ItemClusterDhlPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clusterCountLabel;

  private ItemClusterDhlPinBinding(@NonNull FrameLayout rootView,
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
  public static ItemClusterDhlPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClusterDhlPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated FrameLayout comes back rather than the parent. addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.item_cluster_dhl_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClusterDhlPinBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the required view that is missing.
    int id;
    missingId: {
      // The id name is shared with the other cluster layouts. The lookup is limited to this root,
      // so it only finds this layout's label.
      id = R.id.clusterCountLabel;
      TextView clusterCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (clusterCountLabel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check; a different root type throws
      // ClassCastException.
      return new ItemClusterDhlPinBinding((FrameLayout) rootView, clusterCountLabel);
    }
    // Only a missing clusterCountLabel leads here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
