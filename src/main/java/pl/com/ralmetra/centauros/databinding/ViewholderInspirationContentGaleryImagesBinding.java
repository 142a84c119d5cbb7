/*
 * Binds the gallery row layout, whose three ImageViews (left, center, right) sit under a
 * LinearLayout root. inflate creates the view tree and hands it to bind, which finds each image by
 * ID and either builds the binding or throws. The root and all three images are fixed at
 * construction, so the same instance can be reused for the life of that view tree.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderInspirationContentGaleryImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  private ViewholderInspirationContentGaleryImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCenter, @NonNull ImageView imageLeft, @NonNull ImageView imageRight) {
    this.rootView = rootView;
    this.imageCenter = imageCenter;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInspirationContentGaleryImagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInspirationContentGaleryImagesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params here; the view joins the
    // parent through addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_inspiration_content_galery_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInspirationContentGaleryImagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run center, left, right, and the first null ends the block. If both left and right
    // are absent, the error reports only R.id.image_left.
    missingId: {
      id = R.id.image_center;
      ImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned non-null views, which is why the
      // fields can carry @NonNull.
      return new ViewholderInspirationContentGaleryImagesBinding((LinearLayout) rootView,
          imageCenter, imageLeft, imageRight);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name, so the message is
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
