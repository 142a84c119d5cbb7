/*
 * Binds a holder_dashboard_short_image_with_tex tree, exposing a continue ImageView, a
 * DashboardMediaView and a TextView under a ConstraintLayout root. inflate produces the tree and
 * hands it to bind. bind resolves the three ids in field order and constructs the binding only
 * when all are present, so every public field is non-null.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView;

public final class HolderDashboardShortImageWithTexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView continueImage;

  /**
   * Typed as DashboardMediaView, so the view under this id must be that class or the assignment in
   * bind fails.
   */
  @NonNull
  public final DashboardMediaView image;

  @NonNull
  public final TextView text;

  private HolderDashboardShortImageWithTexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView continueImage, @NonNull DashboardMediaView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.continueImage = continueImage;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardShortImageWithTexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardShortImageWithTexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, comes back for binding.
    View root = inflater.inflate(R.layout.holder_dashboard_short_image_with_tex, parent, false);
    // Attach only after inflating; a null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardShortImageWithTexBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Order matters for the error only. Say continueImage is present but image is not: the block
      // exits with id equal to image's id, and text is never looked up.
      id = R.id.continueImage;
      ImageView continueImage = ViewBindings.findChildViewById(rootView, id);
      if (continueImage == null) {
        break missingId;
      }

      id = R.id.image;
      DashboardMediaView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new HolderDashboardShortImageWithTexBinding((ConstraintLayout) rootView, continueImage,
          image, text);
    }
    // The id's package:id/name form goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
