package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import pl.com.ralmetra.centauros.R;

/**
 * A view binding class generated from `holder_rich_content_item_video.xml` layout file.
 *
 * `pl.com.ralmetra.centauros.databinding.HolderRichContentItemVideoBinding` directly references
 * views with IDs defined in the layout file, has fields for those views. This prevents the need
 * for using [findViewById] and typecasting.
 *
 * To get an instance of this class, call [HolderRichContentItemVideoBinding.inflate].
 */
public final class HolderRichContentItemVideoBinding implements ViewBinding {
  /**
   * Refers to the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The view with ID image.
   */
  @NonNull
  public final AppCompatImageView image;

  /**
   * The view with ID image_play.
   */
  @NonNull
  public final AppCompatImageView imagePlay;

  /**
   * The view with ID video.
   */
  @NonNull
  public final YouTubePlayerView video;

  /**
   * Only stores references. Nullness is guaranteed by bind, which throws before calling this if
   * any view is absent.
   */
  private HolderRichContentItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView imagePlay, @NonNull YouTubePlayerView video) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.imagePlay = imagePlay;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRichContentItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRichContentItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater never attaches. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.holder_rich_content_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRichContentItemVideoBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, in the order image, image_play, video, so only the first missing
    // one is named.
    int id;
    missingId: {
      // The root is the container and is cast directly, since child lookup skips the root. A root
      // of another type throws ClassCastException before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_play;
      AppCompatImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.video;
      // A view under this ID must be a YouTubePlayerView, or assignment throws ClassCastException
      // rather than the missing-view exception.
      YouTubePlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new HolderRichContentItemVideoBinding((ConstraintLayout) rootView, container, image,
          imagePlay, video);
    }
    // Failure is always a NullPointerException naming the missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
