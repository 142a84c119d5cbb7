/*
 * Binds the holder_dropalert_previews layout to typed fields: an image, the card holding it and a
 * title text, all under a ConstraintLayout root. Both inflate methods end in bind, and a caller
 * holding an already inflated view can call bind directly. bind looks up each required child by id
 * and throws before building anything if one is absent. As a result, a returned binding holds
 * non-null references, and because the fields are final they never change afterwards.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderDropalertPreviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dropImage;

  @NonNull
  public final CardView dropImageContainer;

  @NonNull
  public final TextView dropTitleText;

  private HolderDropalertPreviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dropImage, @NonNull CardView dropImageContainer,
      @NonNull TextView dropTitleText) {
    this.rootView = rootView;
    this.dropImage = dropImage;
    this.dropImageContainer = dropImageContainer;
    this.dropTitleText = dropTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDropalertPreviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDropalertPreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so a given parent only supplies layout parameters
    // for the root; attaching is a separate step below.
    View root = inflater.inflate(R.layout.holder_dropalert_previews, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDropalertPreviewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dropImage;
      ImageView dropImage = ViewBindings.findChildViewById(rootView, id);
      if (dropImage == null) {
        break missingId;
      }

      id = R.id.dropImageContainer;
      CardView dropImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropImageContainer == null) {
        break missingId;
      }

      id = R.id.dropTitleText;
      TextView dropTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dropTitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even after every child was found.
      return new HolderDropalertPreviewsBinding((ConstraintLayout) rootView, dropImage,
          dropImageContainer, dropTitleText);
    }
    // getResourceName gives the full name, e.g. "pl.com.ralmetra.centauros:id/dropTitleText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
