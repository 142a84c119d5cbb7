/*
 * Maps the views of the dashboard_grid_item_layout_5 layout onto typed fields. The inflate methods
 * create the view tree and pass it to bind; a caller with an existing tree can call bind directly.
 * bind searches for the required children by id in a fixed order and casts the root to a
 * MaterialCardView. It builds the binding only when every search succeeds, and otherwise throws
 * naming the first id it could not find. Because the fields are final, a binding refers to one
 * view tree for its whole life.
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

/**
 * With a private constructor, instances come only from bind. Each holds the root card and
 * seventeen public view references, all non-null.
 */
public final class DashboardGridItemLayout5Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * This is the same object as rootView, because bind obtains it by casting the root rather than
   * through a child lookup.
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
   * Only assigns the references. Checking that each view exists and has the right type happens in
   * bind beforehand.
   */
  private DashboardGridItemLayout5Binding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrow, @NonNull MaterialCardView gridImageCard,
      @NonNull MotionLayout gridImageContainer, @NonNull TextView gridItemDescription,
      @NonNull TextView gridItemPromotion, @NonNull MaterialCardView gridItemPromotionBox,
      @NonNull TextView gridItemSubtitle, @NonNull TextView gridItemTitle,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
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

  /**
   * Returns the top card typed as MaterialCardView, so no cast is needed by callers.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout_ attributes are not resolved against any container
   * and the result is not attached.
   */
  @NonNull
  public static DashboardGridItemLayout5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardGridItemLayout5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but forcing attach to false yields layout params suited to that
    // parent while leaving the view unattached.
    View root = inflater.inflate(R.layout.dashboard_grid_item_layout_5, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws. The view is added
    // only after inflation finishes.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws here, and the view may already be in parent by
    // then.
    return bind(root);
  }

  /**
   * Takes a view tree from any source, not only from inflate, as long as each required id exists
   * beneath the root.
   */
  @NonNull
  public static DashboardGridItemLayout5Binding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks to the throw below, so the constructor never runs. For example, when
    // image2 and playThumb are both absent, ten lookups succeed, the eleventh sets id to image2
    // and breaks, and only image2 is reported.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root doubles as gridImageCard, and this cast runs only after arrow has been found. A
      // root that is not a MaterialCardView makes the cast throw ClassCastException instead of the
      // named-id error.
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

      // Reached only when all sixteen child lookups returned a view.
      return new DashboardGridItemLayout5Binding((MaterialCardView) rootView, arrow, gridImageCard,
          gridImageContainer, gridItemDescription, gridItemPromotion, gridItemPromotionBox,
          gridItemSubtitle, gridItemTitle, guidelineEnd, guidelineStart, image1, image2, image3,
          image4, lottieAnimation, lottieAnimation2, playThumb);
    }
    // getResourceName maps the numeric id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to catch it, and a partly built
    // binding is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
