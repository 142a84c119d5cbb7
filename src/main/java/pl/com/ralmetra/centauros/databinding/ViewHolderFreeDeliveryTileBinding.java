/*
 * Gives callers the view_holder_free_delivery_tile layout's LinearLayout root plus a Button, three
 * TextViews and an ImageView as typed fields. inflate builds the hierarchy and delegates to bind,
 * which callers can also use on an existing root. bind resolves the views in the order button,
 * description, info, title, image, and the constructor takes them in that same order. The binding
 * exists only when all five were found; otherwise an exception names the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for view_holder_free_delivery_tile with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ViewHolderFreeDeliveryTileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared first among the child fields but looked up and passed last; declaration order has no
   * effect on bind.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  /**
   * description, info and title are all TextViews, told apart only by position, so a reordering
   * here would compile but mix up their fields.
   */
  private ViewHolderFreeDeliveryTileBinding(@NonNull LinearLayout rootView,
      @NonNull Button button, @NonNull TextView description, @NonNull TextView info,
      @NonNull TextView title, @NonNull ImageView image) {
    this.image = image;
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFreeDeliveryTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater builds no layout params for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFreeDeliveryTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_free_delivery_tile, parent, false);
    // parent is used only here, so it may be null when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFreeDeliveryTileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If several views are missing, only the first in this lookup order is reported.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // image is checked last, so a root missing both info and image reports info.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ViewHolderFreeDeliveryTileBinding((LinearLayout) rootView,
          button, description, info, title, image);
    }
    // Example: if button, description and info resolve but title does not, id holds R.id.title and
    // image is never looked up, so the message ends in ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
