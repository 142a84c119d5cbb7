/*
 * Binds the view_content_picture layout: a LinearLayout root holding an image and its caption
 * text. Both inflate overloads inflate the layout and call bind, which finds the image first and
 * then the caption, and throws naming whichever id is absent first. Unlike the other bindings
 * here, the root is a LinearLayout.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewContentPictureBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView inspirationImage;

  @NonNull
  public final TextView inspirationImageCaption;

  private ViewContentPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView inspirationImage, @NonNull TextView inspirationImageCaption) {
    this.rootView = rootView;
    this.inspirationImage = inspirationImage;
    this.inspirationImageCaption = inspirationImageCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ViewContentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attach is false so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.view_content_picture, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so if the image is missing the exception names
      // inspiration_image even when the caption is also absent.
      id = R.id.inspiration_image;
      ImageView inspirationImage = ViewBindings.findChildViewById(rootView, id);
      if (inspirationImage == null) {
        break missingId;
      }

      id = R.id.inspiration_image_caption;
      TextView inspirationImageCaption = ViewBindings.findChildViewById(rootView, id);
      if (inspirationImageCaption == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException here.
      return new ViewContentPictureBinding((LinearLayout) rootView, inspirationImage,
          inspirationImageCaption);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
