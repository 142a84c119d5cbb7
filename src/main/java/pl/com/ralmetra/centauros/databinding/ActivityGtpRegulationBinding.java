/*
 * Binds the activity_gtp_regulation layout. Its views are a title, five numbered points (each a
 * number text and a content text), an agreement check box with its text, an accept button, a
 * progress view and an inner container. The inflate overloads create the tree and pass its root to
 * bind. bind looks up sixteen ids one by one, then either builds the binding through the private
 * constructor or throws naming the first missing id. getRoot gives the top view, and the public
 * fields give the individual widgets.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityGtpRegulationBinding implements ViewBinding {
  /**
   * The top ConstraintLayout the binding was made from; private, and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final AppCompatCheckBox agreementCheck;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView pointFiveContent;

  @NonNull
  public final TextView pointFiveNumber;

  @NonNull
  public final TextView pointFourContent;

  @NonNull
  public final TextView pointFourNumber;

  @NonNull
  public final TextView pointOneContent;

  @NonNull
  public final TextView pointOneNumber;

  @NonNull
  public final TextView pointThreeContent;

  @NonNull
  public final TextView pointThreeNumber;

  @NonNull
  public final TextView pointTwoContent;

  @NonNull
  public final TextView pointTwoNumber;

  @NonNull
  public final RalmetraProgressBar progress;

  /**
   * A second ConstraintLayout found by id inside the tree, held apart from rootView, which bind
   * casts rather than looks up.
   */
  @NonNull
  public final ConstraintLayout regulationContainer;

  @NonNull
  public final TextView title;

  /**
   * Takes seventeen views in the order bind passes them. The point fields go content then number
   * and run five, four, one, three, two, so any reordering of parameters here must be matched in
   * the call inside bind.
   */
  private ActivityGtpRegulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull AppCompatCheckBox agreementCheck,
      @NonNull TextView agreementText, @NonNull TextView pointFiveContent,
      @NonNull TextView pointFiveNumber, @NonNull TextView pointFourContent,
      @NonNull TextView pointFourNumber, @NonNull TextView pointOneContent,
      @NonNull TextView pointOneNumber, @NonNull TextView pointThreeContent,
      @NonNull TextView pointThreeNumber, @NonNull TextView pointTwoContent,
      @NonNull TextView pointTwoNumber, @NonNull RalmetraProgressBar progress,
      @NonNull ConstraintLayout regulationContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.agreementCheck = agreementCheck;
    this.agreementText = agreementText;
    this.pointFiveContent = pointFiveContent;
    this.pointFiveNumber = pointFiveNumber;
    this.pointFourContent = pointFourContent;
    this.pointFourNumber = pointFourNumber;
    this.pointOneContent = pointOneContent;
    this.pointOneNumber = pointOneNumber;
    this.pointThreeContent = pointThreeContent;
    this.pointThreeNumber = pointThreeNumber;
    this.pointTwoContent = pointTwoContent;
    this.pointTwoNumber = pointTwoNumber;
    this.progress = progress;
    this.regulationContainer = regulationContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGtpRegulationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not applied, because the inflater has
    // no container to build parameters for; the three-argument form with a parent is the one that
    // applies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGtpRegulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this step. addView below attaches the root
    // when asked, and with attachToParent true a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_gtp_regulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGtpRegulationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Breaking out of this block skips the return and reaches the throw with id still set to the
    // failed lookup. For example, if only agreement_text is absent, accept_button and
    // agreement_check resolve first and the message names agreement_text.
    missingId: {
      id = R.id.accept_button;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.agreement_check;
      AppCompatCheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      // All lookups run in alphabetical order of their ids, so when several views are missing, the
      // one reported is the earliest in this order.
      id = R.id.point_five_content;
      TextView pointFiveContent = ViewBindings.findChildViewById(rootView, id);
      if (pointFiveContent == null) {
        break missingId;
      }

      id = R.id.point_five_number;
      TextView pointFiveNumber = ViewBindings.findChildViewById(rootView, id);
      if (pointFiveNumber == null) {
        break missingId;
      }

      id = R.id.point_four_content;
      TextView pointFourContent = ViewBindings.findChildViewById(rootView, id);
      if (pointFourContent == null) {
        break missingId;
      }

      id = R.id.point_four_number;
      TextView pointFourNumber = ViewBindings.findChildViewById(rootView, id);
      if (pointFourNumber == null) {
        break missingId;
      }

      id = R.id.point_one_content;
      TextView pointOneContent = ViewBindings.findChildViewById(rootView, id);
      if (pointOneContent == null) {
        break missingId;
      }

      id = R.id.point_one_number;
      TextView pointOneNumber = ViewBindings.findChildViewById(rootView, id);
      if (pointOneNumber == null) {
        break missingId;
      }

      id = R.id.point_three_content;
      TextView pointThreeContent = ViewBindings.findChildViewById(rootView, id);
      if (pointThreeContent == null) {
        break missingId;
      }

      id = R.id.point_three_number;
      TextView pointThreeNumber = ViewBindings.findChildViewById(rootView, id);
      if (pointThreeNumber == null) {
        break missingId;
      }

      id = R.id.point_two_content;
      TextView pointTwoContent = ViewBindings.findChildViewById(rootView, id);
      if (pointTwoContent == null) {
        break missingId;
      }

      id = R.id.point_two_number;
      TextView pointTwoNumber = ViewBindings.findChildViewById(rootView, id);
      if (pointTwoNumber == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.regulation_container;
      ConstraintLayout regulationContainer = ViewBindings.findChildViewById(rootView, id);
      if (regulationContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has passed. A root that is not a
      // ConstraintLayout then throws ClassCastException instead of the missing-view error.
      return new ActivityGtpRegulationBinding((ConstraintLayout) rootView, acceptButton,
          agreementCheck, agreementText, pointFiveContent, pointFiveNumber, pointFourContent,
          pointFourNumber, pointOneContent, pointOneNumber, pointThreeContent, pointThreeNumber,
          pointTwoContent, pointTwoNumber, progress, regulationContainer, title);
    }
    // getResourceName yields the package:type/entry form of the id, and the NullPointerException
    // carries it so the crash shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
