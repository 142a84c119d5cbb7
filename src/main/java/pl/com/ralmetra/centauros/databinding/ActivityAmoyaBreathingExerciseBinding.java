/*
 * Binds the breathing exercise screen, which holds an animation view, several prompt and countdown
 * labels, three time option labels in a container, and start, back and close buttons. bind
 * resolves each child in a fixed order and, once all are present, builds the holder; inflate only
 * produces the root and delegates to bind. The ConstraintLayout root is stored twice, in the
 * private rootView_ returned by getRoot and in the public rootView field, so both name the same
 * object. A missing child stops the lookups and throws with the resource name of the first absent
 * id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class ActivityAmoyaBreathingExerciseBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * holds the same instance.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Typed as the Lottie view, so the layout element with this id must be a LottieAnimationView or
   * a subclass, or the assignment of the lookup result throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView breathingAnimation;

  @NonNull
  public final TextView breathingPromptText;

  @NonNull
  public final TextView breathingTimerText;

  @NonNull
  public final TextView circleCountdown;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView firstSubtitleText;

  @NonNull
  public final TextView preCountdownText;

  /**
   * Same object as rootView_. bind never looks this up as a child but reuses the cast root, so it
   * cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView secondSubtitleText;

  @NonNull
  public final TextView sitAndRelax;

  @NonNull
  public final MaterialButton startButton;

  /**
   * Container for the time option labels. The labels are looked up from the root, not from this
   * container, and the search covers every level below the root, so their placement inside it does
   * not affect binding.
   */
  @NonNull
  public final LinearLayout timeFilterContainer;

  @NonNull
  public final TextView timeOption2;

  @NonNull
  public final TextView timeOption5;

  @NonNull
  public final TextView timeOption8;

  @NonNull
  public final TextView titleDuringExercise;

  @NonNull
  public final TextView titleText;

  private ActivityAmoyaBreathingExerciseBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageButton backButton, @NonNull ImageView backgroundImage,
      @NonNull LottieAnimationView breathingAnimation, @NonNull TextView breathingPromptText,
      @NonNull TextView breathingTimerText, @NonNull TextView circleCountdown,
      @NonNull ImageButton closeButton, @NonNull TextView firstSubtitleText,
      @NonNull TextView preCountdownText, @NonNull ConstraintLayout rootView,
      @NonNull TextView secondSubtitleText, @NonNull TextView sitAndRelax,
      @NonNull MaterialButton startButton, @NonNull LinearLayout timeFilterContainer,
      @NonNull TextView timeOption2, @NonNull TextView timeOption5, @NonNull TextView timeOption8,
      @NonNull TextView titleDuringExercise, @NonNull TextView titleText) {
    this.rootView_ = rootView_;
    this.backButton = backButton;
    this.backgroundImage = backgroundImage;
    this.breathingAnimation = breathingAnimation;
    this.breathingPromptText = breathingPromptText;
    this.breathingTimerText = breathingTimerText;
    this.circleCountdown = circleCountdown;
    this.closeButton = closeButton;
    this.firstSubtitleText = firstSubtitleText;
    this.preCountdownText = preCountdownText;
    this.rootView = rootView;
    this.secondSubtitleText = secondSubtitleText;
    this.sitAndRelax = sitAndRelax;
    this.startButton = startButton;
    this.timeFilterContainer = timeFilterContainer;
    this.timeOption2 = timeOption2;
    this.timeOption5 = timeOption5;
    this.timeOption8 = timeOption8;
    this.titleDuringExercise = titleDuringExercise;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Without a parent, the root gets no container layout parameters and stays unattached.
   */
  @NonNull
  public static ActivityAmoyaBreathingExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmoyaBreathingExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only contributes layout parameters. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_amoya_breathing_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmoyaBreathingExerciseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Eighteen children are resolved in the order below, and the first null stops the chain. A
      // layout missing both backButton and titleText therefore reports backButton.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.breathingAnimation;
      LottieAnimationView breathingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (breathingAnimation == null) {
        break missingId;
      }

      id = R.id.breathingPromptText;
      TextView breathingPromptText = ViewBindings.findChildViewById(rootView, id);
      if (breathingPromptText == null) {
        break missingId;
      }

      id = R.id.breathingTimerText;
      TextView breathingTimerText = ViewBindings.findChildViewById(rootView, id);
      if (breathingTimerText == null) {
        break missingId;
      }

      id = R.id.circleCountdown;
      TextView circleCountdown = ViewBindings.findChildViewById(rootView, id);
      if (circleCountdown == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.firstSubtitleText;
      TextView firstSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (firstSubtitleText == null) {
        break missingId;
      }

      id = R.id.preCountdownText;
      TextView preCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (preCountdownText == null) {
        break missingId;
      }

      // The cast happens midway. If all earlier children are present, a root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining nine lookups run. An
      // earlier missing child still gives the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.secondSubtitleText;
      TextView secondSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondSubtitleText == null) {
        break missingId;
      }

      id = R.id.sitAndRelax;
      TextView sitAndRelax = ViewBindings.findChildViewById(rootView, id);
      if (sitAndRelax == null) {
        break missingId;
      }

      id = R.id.startButton;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.timeFilterContainer;
      LinearLayout timeFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterContainer == null) {
        break missingId;
      }

      id = R.id.timeOption2;
      TextView timeOption2 = ViewBindings.findChildViewById(rootView, id);
      if (timeOption2 == null) {
        break missingId;
      }

      id = R.id.timeOption5;
      TextView timeOption5 = ViewBindings.findChildViewById(rootView, id);
      if (timeOption5 == null) {
        break missingId;
      }

      id = R.id.timeOption8;
      TextView timeOption8 = ViewBindings.findChildViewById(rootView, id);
      if (timeOption8 == null) {
        break missingId;
      }

      id = R.id.titleDuringExercise;
      TextView titleDuringExercise = ViewBindings.findChildViewById(rootView, id);
      if (titleDuringExercise == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootLayout appears twice, filling both the getRoot field and the public rootView field.
      return new ActivityAmoyaBreathingExerciseBinding(rootLayout, backButton, backgroundImage,
          breathingAnimation, breathingPromptText, breathingTimerText, circleCountdown, closeButton,
          firstSubtitleText, preCountdownText, rootLayout, secondSubtitleText, sitAndRelax,
          startButton, timeFilterContainer, timeOption2, timeOption5, timeOption8,
          titleDuringExercise, titleText);
    }
    // getResourceName yields the full package:type/name form, so a missing timeOption5 is reported
    // with an entry ending in id/timeOption5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
