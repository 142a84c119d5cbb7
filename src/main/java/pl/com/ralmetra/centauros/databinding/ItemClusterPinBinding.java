/*
 * Binds the item_cluster_pin layout, a FrameLayout root holding one text view, clusterCountLabel.
 * Both inflate overloads call bind. bind looks up the label and returns the holder when it is
 * found, or throws a NullPointerException with that id's resource name otherwise.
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

public final class ItemClusterPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clusterCountLabel;

  private ItemClusterPinBinding(@NonNull FrameLayout rootView,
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
  public static ItemClusterPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClusterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the item root rather than the parent. A requested attach
    // is done by addView afterwards.
    View root = inflater.inflate(R.layout.item_cluster_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClusterPinBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the required view that is missing.
    int id;
    missingId: {
      // The lookup is confined to this root, so the shared id name never picks up a label from
      // another layout.
      id = R.id.clusterCountLabel;
      TextView clusterCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (clusterCountLabel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked; another root type throws ClassCastException
      // here.
      return new ItemClusterPinBinding((FrameLayout) rootView, clusterCountLabel);
    }
    // Runs only when the label lookup returned null, so the message always names
    // clusterCountLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
