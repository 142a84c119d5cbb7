/*
 * Gives typed, null-checked access to the views of the calendar news gift layout. Both inflate
 * overloads inflate the layout resource and pass its root to bind. bind looks up each required
 * child by id in a fixed order and stops at the first one missing; if none is missing it builds
 * the instance through the private constructor. The root ConstraintLayout is exposed both by
 * getRoot() and as the giftView field, so the two name one view. All fields are final and set
 * once, so callers never need to re-check them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ViewDashboardCalendarNewsGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageView clickImage;

  @NonNull
  public final LottieAnimationView giftAnimation;

  @NonNull
  public final ImageView giftImage;

  /**
   * Same object as the root, not a child found by id, so changes made through it affect the whole
   * layout.
   */
  @NonNull
  public final ConstraintLayout giftView;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final TextView textLocked;

  private ViewDashboardCalendarNewsGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull ImageView clickImage,
      @NonNull LottieAnimationView giftAnimation, @NonNull ImageView giftImage,
      @NonNull ConstraintLayout giftView, @NonNull ImageView lockImage,
      @NonNull ImageView nextImage, @NonNull ImageView productImage,
      @NonNull RalmetraProgressBar progress, @NonNull TextView textLocked) {
    // Only bind calls this constructor, and only after every lookup returned a view, which is what
    // keeps each @NonNull field true.
    this.rootView = rootView;
    this.cardView = cardView;
    this.clickImage = clickImage;
    this.giftAnimation = giftAnimation;
    this.giftImage = giftImage;
    this.giftView = giftView;
    this.lockImage = lockImage;
    this.nextImage = nextImage;
    this.productImage = productImage;
    this.progress = progress;
    this.textLocked = textLocked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardCalendarNewsGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML get no LayoutParams, and the
    // caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardCalendarNewsGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets it supply LayoutParams for the root without
    // adding it. The add below happens only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dashboard_calendar_news_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardCalendarNewsGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_view;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clickImage;
      ImageView clickImage = ViewBindings.findChildViewById(rootView, id);
      if (clickImage == null) {
        break missingId;
      }

      id = R.id.giftAnimation;
      LottieAnimationView giftAnimation = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimation == null) {
        break missingId;
      }

      id = R.id.giftImage;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      // The root is taken by casting because findChildViewById searches only below rootView. A
      // root of another type throws ClassCastException here instead of reaching the missing-view
      // message.
      ConstraintLayout giftView = (ConstraintLayout) rootView;

      id = R.id.lockImage;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.nextImage;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textLocked;
      TextView textLocked = ViewBindings.findChildViewById(rootView, id);
      if (textLocked == null) {
        break missingId;
      }

      return new ViewDashboardCalendarNewsGiftBinding((ConstraintLayout) rootView, cardView,
          clickImage, giftAnimation, giftImage, giftView, lockImage, nextImage, productImage,
          progress, textLocked);
    }
    // Reached only by a break, so id holds the lookup that failed. If card_view, clickImage and
    // giftAnimation are found but giftImage is not, id is R.id.giftImage and getResourceName gives
    // its full package:type/entry name. With several views missing, only the first in lookup order
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
