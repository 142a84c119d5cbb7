/*
 * Gives typed access to one image pager item: a product image and a play button image on a
 * ConstraintLayout root. inflate creates image_pager_item and passes it to bind, which requires
 * both children before building the binding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ImagePagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView productPlayButton;

  private ImagePagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productImage, @NonNull ImageView productPlayButton) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productPlayButton = productPlayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view only when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static ImagePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePagerItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // product_image is checked first, so when both views are missing the message names
    // product_image; id always holds the view being searched when the break happens.
    missingId: {
      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_play_button;
      ImageView productPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (productPlayButton == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the top view is not a ConstraintLayout.
      return new ImagePagerItemBinding((ConstraintLayout) rootView, productImage, productPlayButton);
    }
    // The numeric id becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
