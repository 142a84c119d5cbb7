/*
 * Inflates the dashboard_grid_item_layout_6 layout, or wraps a view already inflated from it, and
 * keeps typed references to its root card and sixteen child views. Both inflate overloads end in
 * bind. bind does every lookup and is the only caller of the private constructor, so each instance
 * has all fields non-null. If a required child is absent, bind throws instead of returning a
 * partial object. The fields are final, so a binding stays tied to the view tree it was built
 * from.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class DashboardGridItemLayout6Binding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the given root to MaterialCardView, so any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a child lookup,
   * so it is never reported missing.
   */
  @NonNull
  public final MaterialCardView gridImageCard;

  @NonNull
  public final MotionLayout gridImageContainer;

  @NonNull
  public final TextView gridItemDescription;

  @NonNull
  public final TextView gridItemPromotion;

  @NonNull
  public final MaterialCardView gridItemPromotionBox;

  @NonNull
  public final TextView gridItemSubtitle;

  @NonNull
  public final TextView gridItemTitle;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LottieAnimationView lottieAnimation2;

  @NonNull
  public final ImageView playThumb;

  /**
   * Only stores references; bind has already checked each one for null before calling.
   */
  private DashboardGridItemLayout6Binding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrow, @NonNull MaterialCardView gridImageCard,
      @NonNull MotionLayout gridImageContainer, @NonNull TextView gridItemDescription,
      @NonNull TextView gridItemPromotion, @NonNull MaterialCardView gridItemPromotionBox,
      @NonNull TextView gridItemSubtitle, @NonNull TextView gridItemTitle,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull LottieAnimationView lottieAnimation,
      @NonNull LottieAnimationView lottieAnimation2, @NonNull ImageView playThumb) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.gridImageCard = gridImageCard;
    this.gridImageContainer = gridImageContainer;
    this.gridItemDescription = gridItemDescription;
    this.gridItemPromotion = gridItemPromotion;
    this.gridItemPromotionBox = gridItemPromotionBox;
    this.gridItemSubtitle = gridItemSubtitle;
    this.gridItemTitle = gridItemTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.lottieAnimation = lottieAnimation;
    this.lottieAnimation2 = lottieAnimation2;
    this.playThumb = playThumb;
  }

  /**
   * Narrows ViewBinding's View return type to MaterialCardView, so callers can use card methods
   * without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGridItemLayout6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater build layout parameters suited to the
   * parent without adding the view yet. Adding is then done by addView below. attachToParent true
   * needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static DashboardGridItemLayout6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_grid_item_layout_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardGridItemLayout6Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and its ID is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; a
    // successful run never falls out of the block because it ends in a return.
    missingId: {
      // id is set before each lookup so that after a break it still holds the failing ID. For
      // example, if arrow is found but gridImageContainer is not, id equals
      // R.id.gridImageContainer on exit.
      id = R.id.arrow;
      // findChildViewById searches the root's descendants, not the root, and a view of the wrong
      // class under this ID fails with ClassCastException rather than null.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      MaterialCardView gridImageCard = (MaterialCardView) rootView;

      id = R.id.gridImageContainer;
      MotionLayout gridImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridImageContainer == null) {
        break missingId;
      }

      id = R.id.gridItemDescription;
      TextView gridItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (gridItemDescription == null) {
        break missingId;
      }

      id = R.id.gridItemPromotion;
      TextView gridItemPromotion = ViewBindings.findChildViewById(rootView, id);
      if (gridItemPromotion == null) {
        break missingId;
      }

      id = R.id.gridItemPromotionBox;
      MaterialCardView gridItemPromotionBox = ViewBindings.findChildViewById(rootView, id);
      if (gridItemPromotionBox == null) {
        break missingId;
      }

      id = R.id.gridItemSubtitle;
      TextView gridItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gridItemSubtitle == null) {
        break missingId;
      }

      id = R.id.gridItemTitle;
      TextView gridItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (gridItemTitle == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.lottie_animation2;
      LottieAnimationView lottieAnimation2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation2 == null) {
        break missingId;
      }

      id = R.id.playThumb;
      ImageView playThumb = ViewBindings.findChildViewById(rootView, id);
      if (playThumb == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root is passed twice, as rootView and
      // as gridImageCard.
      return new DashboardGridItemLayout6Binding((MaterialCardView) rootView, arrow,
          gridImageCard, gridImageContainer, gridItemDescription, gridItemPromotion,
          gridItemPromotionBox, gridItemSubtitle, gridItemTitle, guidelineEnd, guidelineStart,
          image1, image2, image3, image4, lottieAnimation, lottieAnimation2, playThumb);
    }
    // getResourceName turns the numeric ID into a readable package:id/entry name, pointing at the
    // layout element to fix.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in the lookup order above is named, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
