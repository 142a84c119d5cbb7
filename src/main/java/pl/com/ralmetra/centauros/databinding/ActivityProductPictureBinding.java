/*
 * Binds the activity_product_picture layout. Its ConstraintLayout root is exposed twice, through
 * getRoot and through the public activityProductPicture field. inflate builds the layout and hands
 * the root to bind. bind finds the pager, the close image and the pager indicator in that order,
 * and throws a NullPointerException naming the first missing id.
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

import me.relex.circleindicator.CircleIndicator;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.productV2.views.ViewPagerFixed;

public final class ActivityProductPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: this is the same object that getRoot returns, filled by bind from the one
   * root cast.
   */
  @NonNull
  public final ConstraintLayout activityProductPicture;

  @NonNull
  public final ViewPagerFixed pager;

  @NonNull
  public final ImageView productImageClose;

  @NonNull
  public final CircleIndicator productImagePagerIndicator;

  /**
   * Private, so only bind creates instances, after all three child lookups have succeeded.
   */
  private ActivityProductPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityProductPicture, @NonNull ViewPagerFixed pager,
      @NonNull ImageView productImageClose, @NonNull CircleIndicator productImagePagerIndicator) {
    this.rootView = rootView;
    this.activityProductPicture = activityProductPicture;
    this.pager = pager;
    this.productImageClose = productImageClose;
    this.productImagePagerIndicator = productImagePagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand after inflating. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked. It needs no null check of its own because it
      // is the root itself.
      ConstraintLayout activityProductPicture = (ConstraintLayout) rootView;

      // This first assignment comes before any break, so id is always set when the code after the
      // block reads it.
      id = R.id.pager;
      ViewPagerFixed pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.product_image_close;
      ImageView productImageClose = ViewBindings.findChildViewById(rootView, id);
      if (productImageClose == null) {
        break missingId;
      }

      id = R.id.product_image_pager_indicator;
      // The generic return is cast to CircleIndicator by this assignment, so a view of another
      // class with this id throws ClassCastException.
      CircleIndicator productImagePagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (productImagePagerIndicator == null) {
        break missingId;
      }

      return new ActivityProductPictureBinding((ConstraintLayout) rootView, activityProductPicture,
          pager, productImageClose, productImagePagerIndicator);
    }
    // getResourceName gives the full name of the id that failed. For example, a missing pager
    // gives a message ending with id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
