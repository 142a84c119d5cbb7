/*
 * Binds the viewholder_perfect_with layout's two ImageViews and one TextView to final fields on a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the ids in the order playThumb, productListImage, productListPerfectWithLabel, and
 * builds the binding only if all three are found. Otherwise it throws a NullPointerException
 * naming the first id that is missing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderPerfectWithBinding implements ViewBinding {
  /**
   * The private root, returned by getRoot. bind casts it to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playThumb;

  @NonNull
  public final ImageView productListImage;

  @NonNull
  public final TextView productListPerfectWithLabel;

  private ViewholderPerfectWithBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playThumb, @NonNull ImageView productListImage,
      @NonNull TextView productListPerfectWithLabel) {
    this.rootView = rootView;
    this.playThumb = playThumb;
    this.productListImage = productListImage;
    this.productListPerfectWithLabel = productListPerfectWithLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPerfectWithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPerfectWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams because attachToRoot is false. The root is added by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_perfect_with, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPerfectWithBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // id is updated before each lookup. For example, if playThumb is found but productListImage is
    // not, the exception names productListImage and the label is never looked up.
    missingId: {
      id = R.id.playThumb;
      ImageView playThumb = ViewBindings.findChildViewById(rootView, id);
      if (playThumb == null) {
        break missingId;
      }

      id = R.id.productListImage;
      ImageView productListImage = ViewBindings.findChildViewById(rootView, id);
      if (productListImage == null) {
        break missingId;
      }

      id = R.id.productListPerfectWithLabel;
      TextView productListPerfectWithLabel = ViewBindings.findChildViewById(rootView, id);
      if (productListPerfectWithLabel == null) {
        break missingId;
      }

      // Reached only when all three views resolved. A root that is not a ConstraintLayout throws a
      // ClassCastException here instead of the missing-view message.
      return new ViewholderPerfectWithBinding((ConstraintLayout) rootView, playThumb,
          productListImage, productListPerfectWithLabel);
    }
    // Turns the failing integer id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
