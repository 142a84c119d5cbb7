/*
 * Binds the view_mobile_banner layout, which is inflated straight into a caller's parent, so the
 * binding's root is that parent rather than a view of its own. inflate adds the layout's views to
 * parent and calls bind on parent. bind finds the button, title, description, image, video image
 * and video container by ID, and throws naming the first one missing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

// CHECKSTYLE:OFF
public final class ViewMobileBannerBinding implements ViewBinding {
  /**
   * Typed only as View because it is whichever container the layout was inflated into, or the view
   * passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button viewBannerButton;

  @NonNull
  public final TextView viewBannerDesc;

  @NonNull
  public final ImageView viewBannerImage;

  @NonNull
  public final TextView viewBannerTitle;

  @NonNull
  public final ImageView viewBannerVideo;

  @NonNull
  public final FrameLayout viewBannerVideoContainer;

  /**
   * Takes rootView as a plain View with no cast, so any container type can serve as the root.
   */
  private ViewMobileBannerBinding(@NonNull View rootView, @NonNull Button viewBannerButton,
      @NonNull TextView viewBannerDesc, @NonNull ImageView viewBannerImage,
      @NonNull TextView viewBannerTitle, @NonNull ImageView viewBannerVideo,
      @NonNull FrameLayout viewBannerVideoContainer) {
    this.rootView = rootView;
    this.viewBannerButton = viewBannerButton;
    this.viewBannerDesc = viewBannerDesc;
    this.viewBannerImage = viewBannerImage;
    this.viewBannerTitle = viewBannerTitle;
    this.viewBannerVideo = viewBannerVideo;
    this.viewBannerVideoContainer = viewBannerVideoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without parent and no attach flag, because here the layout's views always
   * go into a container.
   */
  @NonNull
  public static ViewMobileBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name, since @NonNull alone does not stop a Java caller from
    // passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the views to parent, so bind
    // must search parent itself. bind also works on a container that already holds these views.
    inflater.inflate(R.layout.view_mobile_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMobileBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order; after a break, id keeps the failing ID so the exception can name
    // it.
    missingId: {
      id = R.id.view_banner_button;
      Button viewBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerButton == null) {
        break missingId;
      }

      id = R.id.view_banner_desc;
      TextView viewBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerDesc == null) {
        break missingId;
      }

      id = R.id.view_banner_image;
      ImageView viewBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerImage == null) {
        break missingId;
      }

      id = R.id.view_banner_title;
      TextView viewBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerTitle == null) {
        break missingId;
      }

      id = R.id.view_banner_video;
      ImageView viewBannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerVideo == null) {
        break missingId;
      }

      id = R.id.view_banner_video_container;
      FrameLayout viewBannerVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerVideoContainer == null) {
        break missingId;
      }

      return new ViewMobileBannerBinding(rootView, viewBannerButton, viewBannerDesc,
          viewBannerImage, viewBannerTitle, viewBannerVideo, viewBannerVideoContainer);
    }
    // Example: if view_banner_video_container is absent from parent, the first five lookups
    // succeed and id equals R.id.view_banner_video_container. Its full resource name then ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// CHECKSTYLE:ON
