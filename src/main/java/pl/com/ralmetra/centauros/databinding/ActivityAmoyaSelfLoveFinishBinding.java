/*
 * Holds typed references to the fourteen views of the self-love finish screen, rooted in a
 * ConstraintLayout. inflate builds the tree from R.layout.activity_amoya_self_love_finish,
 * optionally adds it to a parent, and hands it to bind. bind can also be called on an existing
 * tree; it looks up each child id in a fixed order. bind throws on the first missing id, so a
 * returned instance never has an unset field. All fields are final and assigned once in the
 * private constructor.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import eightbitlab.com.blurview.BlurView;

import pl.com.ralmetra.centauros.R;

public final class ActivityAmoyaSelfLoveFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final LinearLayout backgroundGradient;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final BlurView blurBackground;

  @NonNull
  public final MaterialButton btnFinish;

  @NonNull
  public final MaterialButton btnMore;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView chipPercent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionIntro;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTitle;

  private ActivityAmoyaSelfLoveFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout backButton,
      @NonNull LinearLayout backgroundGradient, @NonNull ImageView backgroundImage,
      @NonNull BlurView blurBackground, @NonNull MaterialButton btnFinish,
      @NonNull MaterialButton btnMore, @NonNull LinearLayout card, @NonNull TextView chipPercent,
      @NonNull TextView title, @NonNull TextView tvDescription, @NonNull TextView tvDescriptionIntro,
      @NonNull TextView tvHeader, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.backButton = backButton;
    this.backgroundGradient = backgroundGradient;
    this.backgroundImage = backgroundImage;
    this.blurBackground = blurBackground;
    this.btnFinish = btnFinish;
    this.btnMore = btnMore;
    this.card = card;
    this.chipPercent = chipPercent;
    this.title = title;
    this.tvDescription = tvDescription;
    this.tvDescriptionIntro = tvDescriptionIntro;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmoyaSelfLoveFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container resolves the root's layout params, and the caller must attach
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmoyaSelfLoveFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater, so parent only provides layout
    // params. Attaching happens in the branch below, which dereferences parent and so needs it
    // non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_amoya_self_love_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached path end in bind, so the same missing-view check applies
    // either way.
    return bind(root);
  }

  @NonNull
  public static ActivityAmoyaSelfLoveFinishBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed. Example:
    // back, back_button and background_gradient are found but background_image is not. id then
    // equals R.id.background_image, and no further views are searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_button;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background_gradient;
      LinearLayout backgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGradient == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.blurBackground;
      // The generic lookup casts its result to BlurView on assignment. A view with this id but of
      // another class throws ClassCastException here instead of taking the missing-view path.
      BlurView blurBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurBackground == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      // btnFinish and btnMore are both typed MaterialButton, so each id must point at that class
      // or a subclass for the assignment cast to succeed.
      MaterialButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnMore;
      MaterialButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.chipPercent;
      TextView chipPercent = ViewBindings.findChildViewById(rootView, id);
      if (chipPercent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionIntro;
      TextView tvDescriptionIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionIntro == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root must itself be a ConstraintLayout
      // for the cast to pass.
      return new ActivityAmoyaSelfLoveFinishBinding((ConstraintLayout) rootView, back, backButton,
          backgroundGradient, backgroundImage, blurBackground, btnFinish, btnMore, card,
          chipPercent, title, tvDescription, tvDescriptionIntro, tvHeader, tvTitle);
    }
    // getResourceName gives a name such as package:id/background_image, so the exception message
    // names the absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
