/*
 * Holds typed references to ten named children of the view_behavioral_mission_teaser layout, among
 * them a countdown timer, a coupon view, a card and text labels, plus its root ConstraintLayout.
 * Construction runs from inflate to bind to the private constructor. inflate builds the tree from
 * the layout resource, bind looks up every child by id and stops at the first one absent, and the
 * constructor only stores what bind found. All fields are final, so they stay tied to the same
 * tree that getRoot returns.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.coupons.InitCouponView;
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.CountdownTimerView;

public final class ViewBehavioralMissionTeaserBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, whose ConstraintLayout return type
   * narrows the View declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardBackground;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final CountdownTimerView countdownTimer;

  @NonNull
  public final InitCouponView coupon;

  @NonNull
  public final AppCompatImageView graphic;

  @NonNull
  public final LinearLayout graphicContainer;

  @NonNull
  public final MaterialCardView heroCard;

  @NonNull
  public final AppCompatTextView missionTitle;

  @NonNull
  public final ImageView teaserBackgroundImage;

  @NonNull
  public final AppCompatTextView topMissionLabel;

  private ViewBehavioralMissionTeaserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardBackground, @NonNull ConstraintLayout contentContainer,
      @NonNull CountdownTimerView countdownTimer, @NonNull InitCouponView coupon,
      @NonNull AppCompatImageView graphic, @NonNull LinearLayout graphicContainer,
      @NonNull MaterialCardView heroCard, @NonNull AppCompatTextView missionTitle,
      @NonNull ImageView teaserBackgroundImage, @NonNull AppCompatTextView topMissionLabel) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.contentContainer = contentContainer;
    this.countdownTimer = countdownTimer;
    this.coupon = coupon;
    this.graphic = graphic;
    this.graphicContainer = graphicContainer;
    this.heroCard = heroCard;
    this.missionTitle = missionTitle;
    this.teaserBackgroundImage = teaserBackgroundImage;
    this.topMissionLabel = topMissionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBehavioralMissionTeaserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBehavioralMissionTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params for the root.
    // Attachment, when requested, goes through addView, so bind still receives the inflated root
    // rather than the parent. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_behavioral_mission_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBehavioralMissionTeaserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is reassigned before each one, so if several
      // children are absent the exception names the first in this sequence. For example, if coupon
      // and graphic are both missing, coupon is reported.
      id = R.id.cardBackground;
      // A view that has this id but is not a ConstraintLayout makes this assignment throw
      // ClassCastException instead of taking the missing-id path.
      ConstraintLayout cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.countdown_timer;
      CountdownTimerView countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = R.id.coupon;
      InitCouponView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.graphic;
      AppCompatImageView graphic = ViewBindings.findChildViewById(rootView, id);
      if (graphic == null) {
        break missingId;
      }

      id = R.id.graphic_container;
      LinearLayout graphicContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphicContainer == null) {
        break missingId;
      }

      id = R.id.heroCard;
      MaterialCardView heroCard = ViewBindings.findChildViewById(rootView, id);
      if (heroCard == null) {
        break missingId;
      }

      id = R.id.mission_title;
      AppCompatTextView missionTitle = ViewBindings.findChildViewById(rootView, id);
      if (missionTitle == null) {
        break missingId;
      }

      id = R.id.teaser_background_image;
      ImageView teaserBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (teaserBackgroundImage == null) {
        break missingId;
      }

      id = R.id.top_mission_label;
      AppCompatTextView topMissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (topMissionLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes the layout's root element is
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ViewBehavioralMissionTeaserBinding((ConstraintLayout) rootView, cardBackground,
          contentContainer, countdownTimer, coupon, graphic, graphicContainer, heroCard,
          missionTitle, teaserBackgroundImage, topMissionLabel);
    }
    // Reached only by a break, so id is the id of the failing lookup; getResourceName expands it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
