/*
 * Binds the dashboard lottery-starting dialog layout, whose root is a ConstraintLayout, to five
 * typed child views. inflate builds R.layout.dialog_dashboard_lottery_starting and passes it to
 * bind. bind looks up arrow, the two buttons, the header text and a LottieAnimationView in order,
 * and throws on the first one absent, so a returned binding has every field non-null.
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
import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class DialogDashboardLotteryStartingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MaterialButton buttonPlay;

  /**
   * Typed as TextView even though its id is button_resign. Any TextView, or a subclass such as
   * MaterialButton, under that id satisfies bind.
   */
  @NonNull
  public final TextView buttonResign;

  @NonNull
  public final TextView headerText;

  /**
   * A LottieAnimationView from the Lottie library. The view under R.id.legendIconDetails2 must be
   * of that type for bind to assign it.
   */
  @NonNull
  public final LottieAnimationView legendIconDetails2;

  private DialogDashboardLotteryStartingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull MaterialButton buttonPlay,
      @NonNull TextView buttonResign, @NonNull TextView headerText,
      @NonNull LottieAnimationView legendIconDetails2) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.buttonPlay = buttonPlay;
    this.buttonResign = buttonResign;
    this.headerText = headerText;
    this.legendIconDetails2 = legendIconDetails2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDashboardLotteryStartingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDashboardLotteryStartingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Because attachToRoot is false, inflate returns the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_dashboard_lottery_starting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDashboardLotteryStartingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup assigns id first. A break carries the id of the missing view to the exception
    // and skips the remaining lookups.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.button_play;
      MaterialButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.button_resign;
      TextView buttonResign = ViewBindings.findChildViewById(rootView, id);
      if (buttonResign == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.legendIconDetails2;
      LottieAnimationView legendIconDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (legendIconDetails2 == null) {
        break missingId;
      }

      // Reached only after all five views were found. The root must be a ConstraintLayout.
      return new DialogDashboardLotteryStartingBinding((ConstraintLayout) rootView, arrow,
          buttonPlay, buttonResign, headerText, legendIconDetails2);
    }
    // Example: if header_text is missing, arrow and both buttons were found, and the message ends
    // with the header_text resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
