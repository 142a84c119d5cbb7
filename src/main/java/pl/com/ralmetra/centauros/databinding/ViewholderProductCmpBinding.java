/*
 * Holds typed references to the viewholder_product_cmp layout, whose root is a MaterialCardView
 * holding an image view and a text view. inflate builds the view tree and hands its root to bind,
 * which checks for cmpImage and then cmpText and throws, naming the first one missing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewholderProductCmpBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cmpCard;

  @NonNull
  public final ImageView cmpImage;

  @NonNull
  public final TextView cmpText;

  private ViewholderProductCmpBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cmpCard, @NonNull ImageView cmpImage, @NonNull TextView cmpText) {
    this.rootView = rootView;
    this.cmpCard = cmpCard;
    this.cmpImage = cmpImage;
    this.cmpText = cmpText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProductCmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProductCmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout params; an attachToParent of true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.viewholder_product_cmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProductCmpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // cmpCard is the root itself, cast rather than searched for, so cmpCard and getRoot return
      // the same object; a root of another type throws ClassCastException before any lookup runs.
      MaterialCardView cmpCard = (MaterialCardView) rootView;

      id = R.id.cmpImage;
      ImageView cmpImage = ViewBindings.findChildViewById(rootView, id);
      if (cmpImage == null) {
        break missingId;
      }

      id = R.id.cmpText;
      TextView cmpText = ViewBindings.findChildViewById(rootView, id);
      if (cmpText == null) {
        break missingId;
      }

      return new ViewholderProductCmpBinding((MaterialCardView) rootView, cmpCard, cmpImage,
          cmpText);
    }
    // Reached only through a break, so id is cmpImage or cmpText, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
