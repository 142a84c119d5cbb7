/*
 * Wraps holder_banner_full_screen, a ConstraintLayout banner holding a DashboardMediaView, large
 * and small texts over a background view, a main button, a skip button, a plain View named
 * circleIndicator3 and a Guideline. inflate builds the tree and passes it to bind. bind resolves
 * the eight children in a fixed order and returns a binding holding all of them, or throws naming
 * the first one missing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView;

public final class HolderBannerFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bigText;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final View circleIndicator3;

  /**
   * A Guideline positions other children of the ConstraintLayout and is exposed so its position
   * can be read or changed at run time.
   */
  @NonNull
  public final Guideline guideline9;

  /**
   * bind casts the found view to DashboardMediaView, so a view of another type under this id fails
   * with ClassCastException.
   */
  @NonNull
  public final DashboardMediaView image;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final TextView smallText;

  @NonNull
  public final View textBackground;

  private HolderBannerFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bigText, @NonNull MaterialButton button,
      @NonNull View circleIndicator3, @NonNull Guideline guideline9,
      @NonNull DashboardMediaView image, @NonNull MaterialButton skipButton,
      @NonNull TextView smallText, @NonNull View textBackground) {
    this.rootView = rootView;
    this.bigText = bigText;
    this.button = button;
    this.circleIndicator3 = circleIndicator3;
    this.guideline9 = guideline9;
    this.image = image;
    this.skipButton = skipButton;
    this.smallText = smallText;
    this.textBackground = textBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBannerFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBannerFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. Attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_banner_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBannerFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and id is updated first each time. If both button and
    // skipButton were absent, the message would name button, the earlier check.
    missingId: {
      id = R.id.bigText;
      TextView bigText = ViewBindings.findChildViewById(rootView, id);
      if (bigText == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.circleIndicator3;
      View circleIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator3 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.image;
      DashboardMediaView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.smallText;
      TextView smallText = ViewBindings.findChildViewById(rootView, id);
      if (smallText == null) {
        break missingId;
      }

      id = R.id.textBackground;
      View textBackground = ViewBindings.findChildViewById(rootView, id);
      if (textBackground == null) {
        break missingId;
      }

      // Construction happens only after all eight lookups succeed, so no binding is built with a
      // null field.
      return new HolderBannerFullScreenBinding((ConstraintLayout) rootView, bigText, button,
          circleIndicator3, guideline9, image, skipButton, smallText, textBackground);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
