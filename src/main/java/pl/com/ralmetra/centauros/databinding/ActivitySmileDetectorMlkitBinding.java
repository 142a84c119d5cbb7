/*
 * Binds the activity_smile_detector_mlkit layout, whose root is a ConstraintLayout, to seven typed
 * children: a close image, an empty-state group made of a layout, an image, a label and a close
 * button, a fragment container view and a progress bar. inflate builds the view tree and delegates
 * to bind, and bind looks up each child by ID in a fixed order. bind either returns a binding with
 * every field filled or throws with the resource name of the first ID it could not find. The
 * fields are final and set once in the private constructor, so a binding stays tied to the tree it
 * was created from.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class ActivitySmileDetectorMlkitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialButton emptyCloseButton;

  /**
   * This is the container for the empty-state views, but emptyListImage, emptyListLabel and
   * emptyCloseButton are looked up from the root view rather than from this layout.
   */
  @NonNull
  public final ConstraintLayout emptyCouponLayout;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final TextView emptyListLabel;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivitySmileDetectorMlkitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull MaterialButton emptyCloseButton,
      @NonNull ConstraintLayout emptyCouponLayout, @NonNull ImageView emptyListImage,
      @NonNull TextView emptyListLabel, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.close = close;
    this.emptyCloseButton = emptyCloseButton;
    this.emptyCouponLayout = emptyCouponLayout;
    this.emptyListImage = emptyListImage;
    this.emptyListLabel = emptyListLabel;
    this.fragmentContainerView = fragmentContainerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmileDetectorMlkitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmileDetectorMlkitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation; attaching happens
    // through the explicit addView, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_smile_detector_mlkit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmileDetectorMlkitBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in field order: close, empty_close_button, empty_coupon_layout, emptyListImage,
    // emptyListLabel, fragment_container_view, progressBar. For example, if close exists but
    // empty_close_button does not, id still holds R.id.empty_close_button when the block is left,
    // so that ID is reported and the last five views are never checked.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.empty_close_button;
      // findChildViewById searches the whole tree under the root, not just its direct children, so
      // views nested inside empty_coupon_layout can still be found here.
      MaterialButton emptyCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyCloseButton == null) {
        break missingId;
      }

      id = R.id.empty_coupon_layout;
      ConstraintLayout emptyCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyCouponLayout == null) {
        break missingId;
      }

      id = R.id.emptyListImage;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.emptyListLabel;
      TextView emptyListLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabel == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here instead of the missing-view exception.
      return new ActivitySmileDetectorMlkitBinding((ConstraintLayout) rootView, close,
          emptyCloseButton, emptyCouponLayout, emptyListImage, emptyListLabel,
          fragmentContainerView, progressBar);
    }
    // This line is reached only through a break, so id is the last ID assigned, which is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
