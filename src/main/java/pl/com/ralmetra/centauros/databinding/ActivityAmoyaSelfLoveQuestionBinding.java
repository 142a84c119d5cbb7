/*
 * Holds typed references to the twelve views of the self-love question screen, with a
 * ConstraintLayout as root. The path is inflate, then an optional addView onto a parent, then
 * bind. bind can also wrap an already inflated tree. bind resolves each id in a fixed order and
 * throws at the first absent view, so every field of a returned instance is set. The views include
 * a Slider, a Lottie animation and two progress bars, all of which are only referenced here and
 * not configured.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.material.slider.Slider;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.amoya.helper.SelfLoveProgressBar;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityAmoyaSelfLoveQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final FrameLayout circlesContainer;

  @NonNull
  public final LinearLayout labelsRow;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final SelfLoveProgressBar progressBlocks;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Private, so the only way to build one is bind, which supplies views it has already checked.
   */
  private ActivityAmoyaSelfLoveQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout backButton, @NonNull MaterialButton btnNext,
      @NonNull FrameLayout circlesContainer, @NonNull LinearLayout labelsRow,
      @NonNull LottieAnimationView lottie, @NonNull RalmetraProgressBar progress,
      @NonNull SelfLoveProgressBar progressBlocks, @NonNull Slider slider, @NonNull TextView title,
      @NonNull TextView tvCounter, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.back = back;
    this.backButton = backButton;
    this.btnNext = btnNext;
    this.circlesContainer = circlesContainer;
    this.labelsRow = labelsRow;
    this.lottie = lottie;
    this.progress = progress;
    this.progressBlocks = progressBlocks;
    this.slider = slider;
    this.title = title;
    this.tvCounter = tvCounter;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmoyaSelfLoveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmoyaSelfLoveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater only uses parent for layout params. The addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_amoya_self_love_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmoyaSelfLoveQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Setting id before each lookup means that at a break it names the failed view. Example: if
    // back, back_button and btnNext resolve but circles_container does not, id is
    // R.id.circles_container and the remaining eight views are not searched.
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

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.circles_container;
      FrameLayout circlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (circlesContainer == null) {
        break missingId;
      }

      id = R.id.labelsRow;
      LinearLayout labelsRow = ViewBindings.findChildViewById(rootView, id);
      if (labelsRow == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress and progressBlocks are two different view classes; each assignment casts the
      // found view. A view of the wrong class under either id throws ClassCastException here.
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBlocks;
      SelfLoveProgressBar progressBlocks = ViewBindings.findChildViewById(rootView, id);
      if (progressBlocks == null) {
        break missingId;
      }

      id = R.id.slider;
      // The Slider from the Material library is matched only by id; its value range and steps come
      // from the layout, not from this class.
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The passed root must be a ConstraintLayout,
      // or the cast throws.
      return new ActivityAmoyaSelfLoveQuestionBinding((ConstraintLayout) rootView, back, backButton,
          btnNext, circlesContainer, labelsRow, lottie, progress, progressBlocks, slider, title,
          tvCounter, tvQuestion);
    }
    // getResourceName resolves the int id to a name such as package:id/circles_container, and that
    // name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
