/*
 * Inflates or wraps the fragment_picture_activity_single_item layout and holds its two required
 * descendants, a progress bar and a SubsamplingScaleImageView, as final fields. inflate always
 * ends in bind, which finds both views, checks the progress bar first, and throws naming the first
 * missing id; the root must be a FrameLayout.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentPictureActivitySingleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RalmetraProgressBar pictureLoadingProgressBar;

  @NonNull
  public final SubsamplingScaleImageView productPicture;

  private FragmentPictureActivitySingleItemBinding(@NonNull FrameLayout rootView,
      @NonNull RalmetraProgressBar pictureLoadingProgressBar,
      @NonNull SubsamplingScaleImageView productPicture) {
    this.rootView = rootView;
    this.pictureLoadingProgressBar = pictureLoadingProgressBar;
    this.productPicture = productPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureActivitySingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureActivitySingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_picture_activity_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureActivitySingleItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.picture_loading_progress_bar;
      RalmetraProgressBar pictureLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pictureLoadingProgressBar == null) {
        break missingId;
      }

      // Reached only when the progress bar was found, so if both views are absent the message
      // names picture_loading_progress_bar.
      id = R.id.product_picture;
      SubsamplingScaleImageView productPicture = ViewBindings.findChildViewById(rootView, id);
      if (productPicture == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even though both
      // views were found.
      return new FragmentPictureActivitySingleItemBinding((FrameLayout) rootView,
          pictureLoadingProgressBar, productPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
