/*
 * Binds the inspiration tile layout, whose root is a CardView that doubles as the cardView field.
 * Its children are an inner CardView for the image container, an ImageButton, an ImageView and a
 * title TextView. inflate builds the tree and hands it to bind. bind resolves the four children by
 * ID and either returns a binding holding them or throws NullPointerException with the first
 * missing ID's resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderInspirationContentTileInspirationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This refers to the same object as rootView, so changes made through cardView act on the tile's
   * root.
   */
  @NonNull
  public final CardView cardView;

  /**
   * A second CardView nested inside the root, separate from cardView.
   */
  @NonNull
  public final CardView containerImage;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView inspirationImage;

  @NonNull
  public final TextView inspirationTitle;

  private ViewholderInspirationContentTileInspirationBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull CardView containerImage,
      @NonNull ImageButton imageButton, @NonNull ImageView inspirationImage,
      @NonNull TextView inspirationTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.containerImage = containerImage;
    this.imageButton = imageButton;
    this.inspirationImage = inspirationImage;
    this.inspirationTitle = inspirationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInspirationContentTileInspirationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInspirationContentTileInspirationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the CardView root itself, which bind below
    // expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.viewholder_inspiration_content_tile_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInspirationContentTileInspirationBinding bind(@NonNull View rootView) {
    int id;
    // id is not set before the cast below, so the error path is reached only from a failed child
    // lookup, each of which assigns id first.
    missingId: {
      // The root card itself is the cardView binding.
      CardView cardView = (CardView) rootView;

      // Lookup order is container_image, imageButton, inspiration_image, inspiration_title; a
      // missing imageButton is reported even if the image and title are missing too.
      id = R.id.container_image;
      CardView containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.inspiration_image;
      ImageView inspirationImage = ViewBindings.findChildViewById(rootView, id);
      if (inspirationImage == null) {
        break missingId;
      }

      id = R.id.inspiration_title;
      TextView inspirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (inspirationTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so the root and cardView arguments are the
      // same object.
      return new ViewholderInspirationContentTileInspirationBinding((CardView) rootView, cardView,
          containerImage, imageButton, inspirationImage, inspirationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
