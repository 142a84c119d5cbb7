/*
 * Binds the view_mission_details_paragraph layout to typed fields: a ConstraintLayout root holding
 * title and details text, an image and an expand button. inflate creates the layout and hands its
 * root to bind. bind finds the four children by ID and throws naming the first missing one;
 * otherwise the fields give direct access without repeated lookups.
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

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class ViewMissionDetailsParagraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton infoExpandButton;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all four views have been found, so no field is null.
   */
  private ViewMissionDetailsParagraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView details, @NonNull ImageView image,
      @NonNull MaterialButton infoExpandButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.details = details;
    this.image = image;
    this.infoExpandButton = infoExpandButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMissionDetailsParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMissionDetailsParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the paragraph's own root. parent, if given,
    // only supplies layout params, and it is required when attachToParent is true.
    View root = inflater.inflate(R.layout.view_mission_details_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMissionDetailsParagraphBinding bind(@NonNull View rootView) {
    int id;
    // After a failed lookup id keeps the missing ID. Lookups stop at the first null, in the order
    // details, image, infoExpandButton, title.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.infoExpandButton;
      MaterialButton infoExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (infoExpandButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewMissionDetailsParagraphBinding((ConstraintLayout) rootView, details, image,
          infoExpandButton, title);
    }
    // Example: a missing title view gives "Missing required view with ID: " plus the full resource
    // name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
