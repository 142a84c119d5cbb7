/*
 * Inflates or wraps the holder_category_first_lvl layout and exposes four views found below the
 * root: two ImageViews, a CardView and a TextView. It also exposes the root itself under a second
 * field. bind checks the four child ids in order and throws NullPointerException naming the first
 * one missing. The root needs no lookup, so linearLayout7 and getRoot return the same
 * ConstraintLayout object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderCategoryFirstLvlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryBadge;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final CardView categoryImageContainer;

  @NonNull
  public final TextView categoryName;

  /**
   * Refers to the same object as rootView, so a change made through either field affects the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout linearLayout7;

  private HolderCategoryFirstLvlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryBadge, @NonNull ImageView categoryImage,
      @NonNull CardView categoryImageContainer, @NonNull TextView categoryName,
      @NonNull ConstraintLayout linearLayout7) {
    this.rootView = rootView;
    this.categoryBadge = categoryBadge;
    this.categoryImage = categoryImage;
    this.categoryImageContainer = categoryImageContainer;
    this.categoryName = categoryName;
    this.linearLayout7 = linearLayout7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCategoryFirstLvlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCategoryFirstLvlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_category_first_lvl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCategoryFirstLvlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides the error: if category_badge and category_name are both missing, the message
      // names category_badge.
      id = R.id.category_badge;
      ImageView categoryBadge = ViewBindings.findChildViewById(rootView, id);
      if (categoryBadge == null) {
        break missingId;
      }

      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_image_container;
      // The view registered under category_image_container must be a CardView, or this assignment
      // throws ClassCastException.
      CardView categoryImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageContainer == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The root view itself carries this id.
      ConstraintLayout linearLayout7 = (ConstraintLayout) rootView;

      // Passes rootView twice, once as the root and once as linearLayout7. A root that is not a
      // ConstraintLayout fails the first cast with ClassCastException.
      return new HolderCategoryFirstLvlBinding((ConstraintLayout) rootView, categoryBadge,
          categoryImage, categoryImageContainer, categoryName, linearLayout7);
    }
    // Reachable only from the four lookups above, because the root itself is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
