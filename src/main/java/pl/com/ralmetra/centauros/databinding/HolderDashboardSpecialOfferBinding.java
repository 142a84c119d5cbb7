/*
 * Binds a holder_dashboard_special_offer tree, exposing a background ImageView and a name TextView
 * under a FrameLayout root. inflate builds the tree and calls bind.
 * HolderDashboardSpecialOfferListBinding also calls bind with the view it finds under tempLayput.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderDashboardSpecialOfferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView name;

  private HolderDashboardSpecialOfferBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView name) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate returns the layout root itself, which bind needs as its starting
    // view.
    View root = inflater.inflate(R.layout.holder_dashboard_special_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardSpecialOfferBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    // backgroundImage is looked up before name; if both are missing the message names only
    // backgroundImage.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a FrameLayout, including the tempLayput view handed over by the list
      // binding.
      return new HolderDashboardSpecialOfferBinding((FrameLayout) rootView, backgroundImage, name);
    }
    // The failing id is turned into its package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
