/*
 * Wraps one inflated dashboard_grid_item_layout_9 tree and holds a typed reference to each of its
 * named child views, so callers read fields instead of searching the tree. Both inflate overloads
 * end in bind, which is the only path to the private constructor. bind walks the ids in a fixed
 * order and either returns a binding with every field set or throws, naming the first id it could
 * not find. The root card is published twice: through getRoot and as gridImageCard, which refer to
 * the same object.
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

public final class DashboardGridItemLayout9Binding implements ViewBinding {
  @NonNull
  private final com.google.android.material.card.MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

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

  /**
   * Filled from the id lottie_animation, while lottieAnimation2 comes from lottie_animation2; the
   * field names are the camel-case form of those ids.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LottieAnimationView lottieAnimation2;

  @NonNull
  public final ImageView playThumb;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the final fields
   * is ever null.
   */
  private DashboardGridItemLayout9Binding(
      @NonNull com.google.android.material.card.MaterialCardView rootView, @NonNull ImageView arrow,
      @NonNull MaterialCardView gridImageCard, @NonNull MotionLayout gridImageContainer,
      @NonNull TextView gridItemDescription, @NonNull TextView gridItemPromotion,
      @NonNull MaterialCardView gridItemPromotionBox, @NonNull TextView gridItemSubtitle,
      @NonNull TextView gridItemTitle, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull LottieAnimationView lottieAnimation, @NonNull LottieAnimationView lottieAnimation2,
      @NonNull ImageView playThumb) {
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

  @Override
  @NonNull
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params generated from a
   * container.
   */
  @NonNull
  public static DashboardGridItemLayout9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView is called on
   * it directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static DashboardGridItemLayout9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent's type while
    // leaving the attach step to the explicit addView below, so the returned view is the inflated
    // card itself rather than parent.
    View root = inflater.inflate(R.layout.dashboard_grid_item_layout_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout with a missing view throws only after its root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; the root must be a MaterialCardView or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static DashboardGridItemLayout9Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so when a lookup returns null and the break leaves
    // this block, id still names the view that was missing.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The card is the root itself, so it is taken by cast rather than searched for among the
      // children. If arrow is found but the root is, say, a FrameLayout, this cast throws
      // ClassCastException before gridImageContainer is checked.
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

      // Reached only when all sixteen child lookups returned non-null.
      return new DashboardGridItemLayout9Binding((MaterialCardView) rootView, arrow,
          gridImageCard, gridImageContainer, gridItemDescription, gridItemPromotion,
          gridItemPromotionBox, gridItemSubtitle, gridItemTitle, guidelineEnd, guidelineStart,
          image1, image2, image3, image4, lottieAnimation, lottieAnimation2, playThumb);
    }
    // Only reached through a break; getResourceName turns the numeric id into its full resource
    // name for the message. Lookups run in declaration order, so if both image2 and playThumb are
    // missing, the message names image2 alone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
