/*
 * Binds the dashboard_triple_item_layout_11 layout, a MaterialCardView root holding text views, a
 * promotion box, an arrow, guidelines, a play thumbnail and a MotionLayout with four image slots.
 * inflate creates the tree detached, optionally adds it to a parent, and hands the root to bind.
 * bind resolves fourteen children by ID in a fixed order and stops at the first one that is
 * missing, throwing a NullPointerException that names it. Otherwise it builds the binding with
 * every view. The first image slot is a DashboardMediaView, while the other three are plain
 * ImageViews.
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

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView;

public final class DashboardTripleItemLayout11Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Unlike image2 to image4, this slot is typed DashboardMediaView, so the layout must declare
   * that class for this ID or bind fails on the cast.
   */
  @NonNull
  public final DashboardMediaView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView playThumb;

  /**
   * Not looked up by ID: bind fills it with the cast root, so it and getRoot return the same card.
   */
  @NonNull
  public final MaterialCardView tripleImageCard;

  /**
   * Typed MotionLayout, so the layout element under this ID must be a MotionLayout or a subclass
   * of it.
   */
  @NonNull
  public final MotionLayout tripleImageContainer;

  @NonNull
  public final TextView tripleItemDescription;

  @NonNull
  public final TextView tripleItemPromotion;

  @NonNull
  public final MaterialCardView tripleItemPromotionBox;

  @NonNull
  public final TextView tripleItemSubtitle;

  @NonNull
  public final TextView tripleItemTitle;

  /**
   * Private so that the only way to get an instance is through bind, after all lookups have
   * succeeded.
   */
  private DashboardTripleItemLayout11Binding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrow, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull DashboardMediaView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView playThumb,
      @NonNull MaterialCardView tripleImageCard, @NonNull MotionLayout tripleImageContainer,
      @NonNull TextView tripleItemDescription, @NonNull TextView tripleItemPromotion,
      @NonNull MaterialCardView tripleItemPromotionBox, @NonNull TextView tripleItemSubtitle,
      @NonNull TextView tripleItemTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.playThumb = playThumb;
    this.tripleImageCard = tripleImageCard;
    this.tripleImageContainer = tripleImageContainer;
    this.tripleItemDescription = tripleItemDescription;
    this.tripleItemPromotion = tripleItemPromotion;
    this.tripleItemPromotionBox = tripleItemPromotionBox;
    this.tripleItemSubtitle = tripleItemSubtitle;
    this.tripleItemTitle = tripleItemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTripleItemLayout11Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTripleItemLayout11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent. bind
    // casts it to MaterialCardView, and a parent would fail that cast.
    View root = inflater.inflate(R.layout.dashboard_triple_item_layout_11, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attaching, so a null parent is valid when attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTripleItemLayout11Binding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so that after a break it names the missing view.
    int id;
    // The labeled block exits to the error path on any failed lookup. Its normal end is the return
    // below, so falling through is not possible.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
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
      DashboardMediaView image1 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.playThumb;
      ImageView playThumb = ViewBindings.findChildViewById(rootView, id);
      if (playThumb == null) {
        break missingId;
      }

      // The cast throws ClassCastException here, midway through the lookups, if the layout root is
      // not a MaterialCardView.
      MaterialCardView tripleImageCard = (MaterialCardView) rootView;

      id = R.id.tripleImageContainer;
      MotionLayout tripleImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripleImageContainer == null) {
        break missingId;
      }

      id = R.id.tripleItemDescription;
      TextView tripleItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tripleItemDescription == null) {
        break missingId;
      }

      id = R.id.tripleItemPromotion;
      TextView tripleItemPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tripleItemPromotion == null) {
        break missingId;
      }

      id = R.id.tripleItemPromotionBox;
      MaterialCardView tripleItemPromotionBox = ViewBindings.findChildViewById(rootView, id);
      if (tripleItemPromotionBox == null) {
        break missingId;
      }

      id = R.id.tripleItemSubtitle;
      TextView tripleItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tripleItemSubtitle == null) {
        break missingId;
      }

      id = R.id.tripleItemTitle;
      TextView tripleItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripleItemTitle == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeeded. The root is cast again and passed both as
      // rootView and, through tripleImageCard, as the card field.
      return new DashboardTripleItemLayout11Binding((MaterialCardView) rootView, arrow,
          guidelineEnd, guidelineStart, image1, image2, image3, image4, playThumb,
          tripleImageCard, tripleImageContainer, tripleItemDescription, tripleItemPromotion,
          tripleItemPromotionBox, tripleItemSubtitle, tripleItemTitle);
    }
    // Converts the numeric ID into its package:type/entry resource name, so the exception names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
