/*
 * Binds an inflated calendar gift layout: the root ConstraintLayout, exposed both as rootView and
 * as giftView, plus thirteen children including images, text, a Lottie animation view, a progress
 * bar and four guidelines. inflate yields the root and bind resolves each child by id, casting the
 * root partway through the lookups rather than at the end. The binding is built only after every
 * lookup succeeds; the first missing id ends binding with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ViewDashboardCalendarGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView dayNumberText;

  /**
   * Lottie's view for playing animations; this class only holds it, and starting or stopping
   * playback is left to callers.
   */
  @NonNull
  public final LottieAnimationView giftAnimation;

  @NonNull
  public final ImageView giftAnimationBackground;

  @NonNull
  public final ImageView giftImage;

  /**
   * bind takes this from the root itself rather than by a lookup, so giftView and rootView refer
   * to one and the same view.
   */
  @NonNull
  public final ConstraintLayout giftView;

  /**
   * Guidelines are invisible ConstraintLayout helpers that other views are constrained to; moving
   * one at runtime moves whatever is constrained to it.
   */
  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final Guideline guideline28;

  /**
   * The view at id progress must be a RalmetraProgressBar, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final ImageView redRibbon;

  @NonNull
  public final TextView textGift;

  @NonNull
  public final ImageView touchFinger;

  private ViewDashboardCalendarGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView dayNumberText,
      @NonNull LottieAnimationView giftAnimation, @NonNull ImageView giftAnimationBackground,
      @NonNull ImageView giftImage, @NonNull ConstraintLayout giftView,
      @NonNull Guideline guideline14, @NonNull Guideline guideline16,
      @NonNull Guideline guideline27, @NonNull Guideline guideline28,
      @NonNull RalmetraProgressBar progress, @NonNull ImageView redRibbon,
      @NonNull TextView textGift, @NonNull ImageView touchFinger) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.dayNumberText = dayNumberText;
    this.giftAnimation = giftAnimation;
    this.giftAnimationBackground = giftAnimationBackground;
    this.giftImage = giftImage;
    this.giftView = giftView;
    this.guideline14 = guideline14;
    this.guideline16 = guideline16;
    this.guideline27 = guideline27;
    this.guideline28 = guideline28;
    this.progress = progress;
    this.redRibbon = redRibbon;
    this.textGift = textGift;
    this.touchFinger = touchFinger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardCalendarGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardCalendarGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params only; the root is attached by addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dashboard_calendar_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardCalendarGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after the block, with id set to the view that was not
    // found.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.dayNumberText;
      TextView dayNumberText = ViewBindings.findChildViewById(rootView, id);
      if (dayNumberText == null) {
        break missingId;
      }

      id = R.id.giftAnimation;
      LottieAnimationView giftAnimation = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimation == null) {
        break missingId;
      }

      id = R.id.giftAnimationBackground;
      ImageView giftAnimationBackground = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimationBackground == null) {
        break missingId;
      }

      id = R.id.giftImage;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      // No lookup and no null check here because the root is the view itself; since this cast
      // comes mid-sequence, a root that is not a ConstraintLayout fails with ClassCastException
      // before any guideline is looked up.
      ConstraintLayout giftView = (ConstraintLayout) rootView;

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.guideline28;
      Guideline guideline28 = ViewBindings.findChildViewById(rootView, id);
      if (guideline28 == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.redRibbon;
      ImageView redRibbon = ViewBindings.findChildViewById(rootView, id);
      if (redRibbon == null) {
        break missingId;
      }

      // Ids mix camelCase (redRibbon) and underscores (text_gift); the field textGift comes from
      // text_gift, so the id has to be searched for in that form.
      id = R.id.text_gift;
      TextView textGift = ViewBindings.findChildViewById(rootView, id);
      if (textGift == null) {
        break missingId;
      }

      id = R.id.touch_finger;
      ImageView touchFinger = ViewBindings.findChildViewById(rootView, id);
      if (touchFinger == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice, once as the root and once as giftView.
      return new ViewDashboardCalendarGiftBinding((ConstraintLayout) rootView, backgroundImage,
          dayNumberText, giftAnimation, giftAnimationBackground, giftImage, giftView, guideline14,
          guideline16, guideline27, guideline28, progress, redRibbon, textGift, touchFinger);
    }
    // For a missing touch_finger, id is R.id.touch_finger and the message ends with
    // ":id/touch_finger".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
