/*
 * Binds the dialog_bubble_lottery_intro layout, rooted in a ConstraintLayout, to ten typed child
 * fields: three text views, two image views, four buttons and one plain view. inflate creates the
 * tree and hands its root to bind, or callers pass an existing root to bind directly. bind finds
 * every child by id before calling the private constructor, and throws naming the first id it
 * could not find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

/**
 * All fields are final and assigned once, so the binding stays tied to the tree it was built from.
 */
public final class DialogBubbleLotteryIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomDescription;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatTextView headerDescription;

  @NonNull
  public final AppCompatImageView leftBubbleIv;

  /**
   * There are four separate MaterialButton fields. Each id is looked up on its own, so every one
   * of them must exist in the layout even if a screen never uses it.
   */
  @NonNull
  public final MaterialButton openBubbleLotteryBtn;

  @NonNull
  public final MaterialButton openBubbleLotteryWithoutEffectBtn;

  @NonNull
  public final AppCompatImageView rightBubbleIv;

  @NonNull
  public final MaterialButton testSoundBtn;

  @NonNull
  public final MaterialButton testVibrateBtn;

  /**
   * topLine is a plain View, so any view type under top_line is accepted without a class check.
   */
  @NonNull
  public final View topLine;

  /**
   * Parameter order must match the call in bind. Neighbouring parameters of the same type, like
   * the three text views or the four buttons, would still compile if swapped.
   */
  private DialogBubbleLotteryIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomDescription, @NonNull AppCompatTextView header,
      @NonNull AppCompatTextView headerDescription, @NonNull AppCompatImageView leftBubbleIv,
      @NonNull MaterialButton openBubbleLotteryBtn,
      @NonNull MaterialButton openBubbleLotteryWithoutEffectBtn,
      @NonNull AppCompatImageView rightBubbleIv, @NonNull MaterialButton testSoundBtn,
      @NonNull MaterialButton testVibrateBtn, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomDescription = bottomDescription;
    this.header = header;
    this.headerDescription = headerDescription;
    this.leftBubbleIv = leftBubbleIv;
    this.openBubbleLotteryBtn = openBubbleLotteryBtn;
    this.openBubbleLotteryWithoutEffectBtn = openBubbleLotteryWithoutEffectBtn;
    this.rightBubbleIv = rightBubbleIv;
    this.testSoundBtn = testSoundBtn;
    this.testVibrateBtn = testVibrateBtn;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBubbleLotteryIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBubbleLotteryIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, not the parent, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_bubble_lottery_intro, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBubbleLotteryIntroBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups follow id names alphabetically. With both header and top_line missing, header is
    // reported because it comes first.
    missingId: {
      id = R.id.bottom_description;
      AppCompatTextView bottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomDescription == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_description;
      AppCompatTextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.left_bubble_iv;
      AppCompatImageView leftBubbleIv = ViewBindings.findChildViewById(rootView, id);
      if (leftBubbleIv == null) {
        break missingId;
      }

      id = R.id.open_bubble_lottery_btn;
      MaterialButton openBubbleLotteryBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBubbleLotteryBtn == null) {
        break missingId;
      }

      id = R.id.open_bubble_lottery_without_effect_btn;
      MaterialButton openBubbleLotteryWithoutEffectBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBubbleLotteryWithoutEffectBtn == null) {
        break missingId;
      }

      id = R.id.right_bubble_iv;
      AppCompatImageView rightBubbleIv = ViewBindings.findChildViewById(rootView, id);
      if (rightBubbleIv == null) {
        break missingId;
      }

      id = R.id.test_sound_btn;
      MaterialButton testSoundBtn = ViewBindings.findChildViewById(rootView, id);
      if (testSoundBtn == null) {
        break missingId;
      }

      id = R.id.test_vibrate_btn;
      MaterialButton testVibrateBtn = ViewBindings.findChildViewById(rootView, id);
      if (testVibrateBtn == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Casting rootView needs a ConstraintLayout root, and this is checked only after all ten
      // lookups pass. A wrong root type therefore surfaces as ClassCastException rather than as a
      // missing-id message.
      return new DialogBubbleLotteryIntroBinding((ConstraintLayout) rootView, bottomDescription,
          header, headerDescription, leftBubbleIv, openBubbleLotteryBtn,
          openBubbleLotteryWithoutEffectBtn, rightBubbleIv, testSoundBtn, testVibrateBtn, topLine);
    }
    // id holds the failed lookup, and its resource name in package:type/name form completes the
    // message, for example ending in id/test_sound_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
