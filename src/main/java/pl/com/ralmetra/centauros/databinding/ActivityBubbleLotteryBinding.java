/*
 * Wraps the activity_bubble_lottery layout: a ConstraintLayout root with a BlurView, four
 * AppCompatImageViews, an error view, a WebView and two MaterialButtons, nine children in all.
 * Both inflate overloads pass the inflated root to bind, the only caller of the private
 * constructor, so an instance exists only when every child was found. bind resolves the children
 * in a fixed order and throws a NullPointerException carrying the resource name of the first one
 * it cannot find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import eightbitlab.com.blurview.BlurView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.bubbleLottery.view.BubbleLotteryErrorView;

public final class ActivityBubbleLotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatImageView bubbleAnimationImageView;

  @NonNull
  public final BubbleLotteryErrorView errorView;

  @NonNull
  public final WebView looteryWebView;

  @NonNull
  public final AppCompatImageView mainAnimationImageView;

  @NonNull
  public final AppCompatImageView micAnimationImageView;

  @NonNull
  public final MaterialButton microSettingsButton;

  @NonNull
  public final MaterialButton skipAndWinButton;

  @NonNull
  public final AppCompatImageView titleAnimationImageView;

  /**
   * Arguments arrive in the same order as the lookups in bind, which is alphabetical by field
   * name.
   */
  private ActivityBubbleLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull AppCompatImageView bubbleAnimationImageView,
      @NonNull BubbleLotteryErrorView errorView, @NonNull WebView looteryWebView,
      @NonNull AppCompatImageView mainAnimationImageView,
      @NonNull AppCompatImageView micAnimationImageView,
      @NonNull MaterialButton microSettingsButton, @NonNull MaterialButton skipAndWinButton,
      @NonNull AppCompatImageView titleAnimationImageView) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.bubbleAnimationImageView = bubbleAnimationImageView;
    this.errorView = errorView;
    this.looteryWebView = looteryWebView;
    this.mainAnimationImageView = mainAnimationImageView;
    this.micAnimationImageView = micAnimationImageView;
    this.microSettingsButton = microSettingsButton;
    this.skipAndWinButton = skipAndWinButton;
    this.titleAnimationImageView = titleAnimationImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a root with no parent, so no container layout params are applied until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ActivityBubbleLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBubbleLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches and addView does it instead, so a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_bubble_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBubbleLotteryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its ID in id first; a null result breaks out with id still set, so the
    // exception names exactly the view that failed, and views after it are skipped.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.bubble_animation_image_view;
      AppCompatImageView bubbleAnimationImageView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleAnimationImageView == null) {
        break missingId;
      }

      id = R.id.error_view;
      BubbleLotteryErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // A layout missing lootery_web_view fails here after blurView, bubble_animation_image_view
      // and error_view were found; those references are then dropped.
      id = R.id.lootery_web_view;
      WebView looteryWebView = ViewBindings.findChildViewById(rootView, id);
      if (looteryWebView == null) {
        break missingId;
      }

      id = R.id.main_animation_image_view;
      AppCompatImageView mainAnimationImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainAnimationImageView == null) {
        break missingId;
      }

      id = R.id.mic_animation_image_view;
      AppCompatImageView micAnimationImageView = ViewBindings.findChildViewById(rootView, id);
      if (micAnimationImageView == null) {
        break missingId;
      }

      id = R.id.micro_settings_button;
      MaterialButton microSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (microSettingsButton == null) {
        break missingId;
      }

      id = R.id.skip_and_win_button;
      MaterialButton skipAndWinButton = ViewBindings.findChildViewById(rootView, id);
      if (skipAndWinButton == null) {
        break missingId;
      }

      id = R.id.title_animation_image_view;
      AppCompatImageView titleAnimationImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleAnimationImageView == null) {
        break missingId;
      }

      // All nine checks passed; the cast throws ClassCastException if bind was given a root that
      // is not a ConstraintLayout.
      return new ActivityBubbleLotteryBinding((ConstraintLayout) rootView, blurView,
          bubbleAnimationImageView, errorView, looteryWebView, mainAnimationImageView,
          micAnimationImageView, microSettingsButton, skipAndWinButton, titleAnimationImageView);
    }
    // For the example above, the message reads "Missing required view with ID:
    // pl.com.ralmetra.centauros:id/error_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
