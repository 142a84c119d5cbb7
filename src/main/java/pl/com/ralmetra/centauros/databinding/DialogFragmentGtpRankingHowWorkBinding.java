/*
 * Binds the dialog_fragment_gtp_ranking_how_work layout, a ConstraintLayout holding a header
 * TextView, four pairs of number and content TextViews, and a MaterialButton. All ten children are
 * required. inflate hands the root to bind, which resolves them in turn and either returns a full
 * binding or throws on the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class DialogFragmentGtpRankingHowWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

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
  public final MaterialButton understandButton;

  /**
   * Private, so instances come only from bind, which passes a non-null argument for every
   * parameter.
   */
  private DialogFragmentGtpRankingHowWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerText, @NonNull TextView pointFourContent,
      @NonNull TextView pointFourNumber, @NonNull TextView pointOneContent,
      @NonNull TextView pointOneNumber, @NonNull TextView pointThreeContent,
      @NonNull TextView pointThreeNumber, @NonNull TextView pointTwoContent,
      @NonNull TextView pointTwoNumber, @NonNull MaterialButton understandButton) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.pointFourContent = pointFourContent;
    this.pointFourNumber = pointFourNumber;
    this.pointOneContent = pointOneContent;
    this.pointOneNumber = pointOneNumber;
    this.pointThreeContent = pointThreeContent;
    this.pointThreeNumber = pointThreeNumber;
    this.pointTwoContent = pointTwoContent;
    this.pointTwoNumber = pointTwoNumber;
    this.understandButton = understandButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to the constructor, typed so callers can use
    // ConstraintLayout methods directly.
    return rootView;
  }

  @NonNull
  public static DialogFragmentGtpRankingHowWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGtpRankingHowWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed; the parent only affects the root's layout params unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_gtp_ranking_how_work, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGtpRankingHowWorkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The ten lookups follow alphabetical field order, not point order, so point_four_content is
    // checked before point_one_content. If point_one_number and point_two_number are both missing,
    // the break happens at point_one_number and that id is reported; point_two_number is never
    // looked up.
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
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

      id = R.id.understand_button;
      MaterialButton understandButton = ViewBindings.findChildViewById(rootView, id);
      if (understandButton == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameter order, which is also alphabetical. Nine
      // arguments share the TextView type, so swapping two of them would still compile but bind
      // the wrong views.
      return new DialogFragmentGtpRankingHowWorkBinding((ConstraintLayout) rootView, headerText,
          pointFourContent, pointFourNumber, pointOneContent, pointOneNumber, pointThreeContent,
          pointThreeNumber, pointTwoContent, pointTwoNumber, understandButton);
    }
    // This is reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // For example: "Missing required view with ID: pl.com.ralmetra.centauros:id/point_two_number".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
