/*
 * Binds the image slider item layout, a CardView root holding one PhotoView with id image. bind
 * checks for that single view and, when it is absent, throws a NullPointerException naming that
 * id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import pl.com.ralmetra.centauros.R;

public final class ProductImageSliderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as PhotoView, an ImageView subclass from the PhotoView library, so its extra methods
   * are available to callers without a cast.
   */
  @NonNull
  public final PhotoView image;

  private ProductImageSliderItemBinding(@NonNull CardView rootView, @NonNull PhotoView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductImageSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so afterwards when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_image_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductImageSliderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to CardView only after the image is found; a root of any other type then
      // fails with ClassCastException.
      return new ProductImageSliderItemBinding((CardView) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
