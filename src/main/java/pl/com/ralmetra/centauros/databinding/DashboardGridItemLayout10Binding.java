/*
 * Binds the views of the dashboard_grid_item_layout_10 layout to typed final fields. The inflate
 * overloads inflate that layout and pass its root to bind, which can also be called on a root
 * inflated elsewhere. bind runs sixteen id lookups in a fixed order and takes the card for
 * gridImageCard from the root itself. A binding is built only when every lookup finds its view.
 * Otherwise bind throws a NullPointerException naming the first missing id. The fields are final
 * and hold views of one inflated tree.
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

public final class DashboardGridItemLayout10Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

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

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LottieAnimationView lottieAnimation2;

  @NonNull
  public final ImageView playThumb;

  /**
   * bind is the only caller, and it calls this only after all sixteen lookups succeed, so each
   * field is non-null.
   */
  private DashboardGridItemLayout10Binding(@NonNull MaterialCardView rootView,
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

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGridItemLayout10Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardGridItemLayout10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the item root itself. The parent,
    // when given, only supplies layout params until addView below attaches the root.
    View root = inflater.inflate(R.layout.dashboard_grid_item_layout_10, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardGridItemLayout10Binding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when the block is left early, id holds the one that failed.
    int id;
    // Every null lookup breaks out of this labeled block to the throw. Falling through all sixteen
    // checks returns the binding.
    missingId: {
      id = R.id.arrow;
      // Searches the views below rootView. Because arrow is checked first, a layout missing both
      // arrow and playThumb reports arrow.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The cast comes after the arrow lookup, so a missing arrow is reported before a root of the
      // wrong type would cause a ClassCastException.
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
      // The id differs in form from the field name: lottie_animation here, lottieAnimation in the
      // field.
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
      // The last check. Reaching the return below means every one of the sixteen ids was found.
      ImageView playThumb = ViewBindings.findChildViewById(rootView, id);
      if (playThumb == null) {
        break missingId;
      }

      // rootView is cast again here for the private root. It is the same object already held in
      // gridImageCard.
      return new DashboardGridItemLayout10Binding((MaterialCardView) rootView, arrow, gridImageCard,
          gridImageContainer, gridItemDescription, gridItemPromotion, gridItemPromotionBox,
          gridItemSubtitle, gridItemTitle, guidelineEnd, guidelineStart, image1, image2, image3,
          image4, lottieAnimation, lottieAnimation2, playThumb);
    }
    // Converts the failed id into its package:type/entry resource name, for example ending in
    // id/lottie_animation2 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time, so a layout missing any of these ids fails as soon as the binding is
    // created, not at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
