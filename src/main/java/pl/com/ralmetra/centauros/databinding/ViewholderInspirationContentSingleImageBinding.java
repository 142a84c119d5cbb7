/*
 * Binds the single-image layout, a LinearLayout root with one ImageView looked up by
 * R.id.imageCenter. inflate builds the tree and passes it to bind, which returns a binding only
 * when that image is found and otherwise throws NullPointerException naming the ID.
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

public final class ViewholderInspirationContentSingleImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCenter;

  private ViewholderInspirationContentSingleImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCenter) {
    this.rootView = rootView;
    this.imageCenter = imageCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInspirationContentSingleImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInspirationContentSingleImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; it is attached to the root separately below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.viewholder_inspiration_content_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInspirationContentSingleImageBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block has one exit to the error path, and id there is
    // always R.id.imageCenter.
    missingId: {
      id = R.id.imageCenter;
      ImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      // The image is known to be non-null at this point, which matches the @NonNull contract of
      // imageCenter.
      return new ViewholderInspirationContentSingleImageBinding((LinearLayout) rootView,
          imageCenter);
    }
    // The resource name, not the raw integer ID, goes into the message so a missing view is easy
    // to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
