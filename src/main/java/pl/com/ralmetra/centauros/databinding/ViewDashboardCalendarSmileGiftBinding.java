/*
 * Gives typed, null-checked access to the views of the calendar smile gift layout. inflate hands
 * the inflated root to bind, which resolves nine children by id in a set order and takes the root
 * itself as giftView. Only then does it call the private constructor. If any child is absent, bind
 * throws before an instance exists, so every field of a returned binding is non-null. The Barrier
 * in textBarrier is a layout helper, yet it is looked up and checked like any visible view.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ViewDashboardCalendarSmileGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MaterialCardView backgroundCard;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout giftView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final Barrier textBarrier;

  @NonNull
  public final TextView textGift;

  @NonNull
  public final ImageView touchFinger;

  private ViewDashboardCalendarSmileGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull MaterialCardView backgroundCard,
      @NonNull ConstraintLayout giftView, @NonNull ImageView image,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView monthText,
      @NonNull RalmetraProgressBar progress, @NonNull Barrier textBarrier,
      @NonNull TextView textGift, @NonNull ImageView touchFinger) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.backgroundCard = backgroundCard;
    this.giftView = giftView;
    this.image = image;
    this.lottieAnimationView = lottieAnimationView;
    this.monthText = monthText;
    this.progress = progress;
    this.textBarrier = textBarrier;
    this.textGift = textGift;
    this.touchFinger = touchFinger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardCalendarSmileGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root's layout_ attributes from the
    // XML are not applied, since there is no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardCalendarSmileGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dashboard_calendar_smile_gift, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardCalendarSmileGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow;
      // findChildViewById returns its generic type unchecked, so if the view with this id is not
      // an ImageView the assignment throws ClassCastException rather than taking the null path.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.background_card;
      MaterialCardView backgroundCard = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCard == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only below rootView, so it needs no null
      // check. It leaves id untouched, and the next lookup sets id again before any later break.
      ConstraintLayout giftView = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textBarrier;
      Barrier textBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textBarrier == null) {
        break missingId;
      }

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

      return new ViewDashboardCalendarSmileGiftBinding((ConstraintLayout) rootView, arrow,
          backgroundCard, giftView, image, lottieAnimationView, monthText, progress, textBarrier,
          textGift, touchFinger);
    }
    // Reached only by a break, with id still naming the failed lookup. If arrow is found but
    // background_card is not, id is R.id.background_card and the message carries its full resource
    // name. Lookups run in the order above, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
