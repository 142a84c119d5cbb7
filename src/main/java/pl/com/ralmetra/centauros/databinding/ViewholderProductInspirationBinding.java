/*
 * Binds the two views of the product inspiration layout, an ImageView and a TextView, under a
 * LinearLayout root. inflate builds the layout detached, adds it to the parent only on request,
 * then calls bind. bind looks up both ids and builds the object only when both are present;
 * otherwise it throws with the missing id's name.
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

/**
 * ViewBinding for ViewholderProductInspirationBinding used for easier access to views in viewholder layout.
 */
public final class ViewholderProductInspirationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productInspirationImage;

  @NonNull
  public final TextView productInspirationTitle;

  private ViewholderProductInspirationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView productInspirationImage, @NonNull TextView productInspirationTitle) {
    this.rootView = rootView;
    this.productInspirationImage = productInspirationImage;
    this.productInspirationTitle = productInspirationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProductInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProductInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view; otherwise bind would
    // receive the parent.
    View root = inflater.inflate(R.layout.viewholder_product_inspiration, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProductInspirationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so that the error can name it.
    int id;
    missingId: {
      id = R.id.product_inspiration_image;
      ImageView productInspirationImage = ViewBindings.findChildViewById(rootView, id);
      if (productInspirationImage == null) {
        break missingId;
      }

      id = R.id.product_inspiration_title;
      TextView productInspirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (productInspirationTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      return new ViewholderProductInspirationBinding((LinearLayout) rootView,
          productInspirationImage, productInspirationTitle);
    }
    // If the image is absent, id still holds R.id.product_inspiration_image, so the title is never
    // searched and the message names the image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
