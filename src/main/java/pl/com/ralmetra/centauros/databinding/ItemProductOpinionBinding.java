/*
 * Holds the ConstraintLayout root of the item_product_opinion layout with its item image and play
 * button ImageViews. Callers inflate the layout through either inflate overload, which passes the
 * new tree to bind, or they call bind on a view they already have; bind throws if either image is
 * absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for the ItemProductOpinion layout.
 */
public final class ItemProductOpinionBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ImageView imageItem;

  public final ImageView playButton;

  private ItemProductOpinionBinding(ConstraintLayout rootView, ImageView imageItem,
      ImageView playButton) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.playButton = playButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemProductOpinionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductOpinionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated against parent without attaching, so the container's layout parameters
    // apply; the explicit addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductOpinionBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.image_item;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      // If image_item was found but this lookup fails, id now names play_button and the exception
      // reports that ID.
      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      return new ItemProductOpinionBinding((ConstraintLayout) rootView, imageItem, playButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
