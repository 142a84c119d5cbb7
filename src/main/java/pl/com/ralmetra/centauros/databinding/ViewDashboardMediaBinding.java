/*
 * Binds the dashboard media layout to typed fields: a FrameLayout root holding a Lottie animation,
 * an image, a play button, a buffering progress bar and a video container with a Media3
 * PlayerView. Both inflate overloads end in bind. bind looks up each child by id and builds the
 * instance through the private constructor, so a binding exists only once all six views were
 * found. The fields are final and point at the views of the inflated hierarchy, so callers change
 * the screen through them directly.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ViewDashboardMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final RalmetraProgressBar videoBuffering;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final PlayerView videoView;

  private ViewDashboardMediaBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull ImageView image,
      @NonNull ImageView playButton, @NonNull RalmetraProgressBar videoBuffering,
      @NonNull FrameLayout videoContainer, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.animation = animation;
    this.image = image;
    this.playButton = playButton;
    this.videoBuffering = videoBuffering;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dashboard_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id it searched for. Only
    // the first missing view in this order is reported: if both playButton and videoView are
    // absent, the message names playButton.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.videoBuffering;
      RalmetraProgressBar videoBuffering = ViewBindings.findChildViewById(rootView, id);
      if (videoBuffering == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ViewDashboardMediaBinding((FrameLayout) rootView, animation, image, playButton,
          videoBuffering, videoContainer, videoView);
    }
    // getResourceName returns the full "package:type/entry" name, so a missing videoBuffering
    // gives a message ending in "id/videoBuffering".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
