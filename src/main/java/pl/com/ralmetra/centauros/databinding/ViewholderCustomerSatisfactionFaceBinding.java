/*
 * Binds a layout with a LinearLayout root that holds a CheckBox and a TextView, and exposes both
 * children as typed fields. inflate builds the layout and passes its root to bind. bind finds the
 * check box first and the text second, and returns an instance only when both exist. Otherwise it
 * throws an exception naming the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Represents a single answer option for the customer satisfaction survey,
 * made of a CheckBox and a descriptive text.
 */
public final class ViewholderCustomerSatisfactionFaceBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot, and bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The CheckBox for this survey answer
   */
  @NonNull
  public final CheckBox surveyAnswer;

  /**
   * A TextView displaying the description for this survey answer
   */
  @NonNull
  public final TextView surveyAnswerText;

  /**
   * The constructor is private, so instances come only through bind after both children are found.
   */
  private ViewholderCustomerSatisfactionFaceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox surveyAnswer, @NonNull TextView surveyAnswerText) {
    this.rootView = rootView;
    this.surveyAnswer = surveyAnswer;
    this.surveyAnswerText = surveyAnswerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCustomerSatisfactionFaceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCustomerSatisfactionFaceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root. The parent only shapes the
    // layout params unless attachToParent asks for an attach below.
    View root = inflater.inflate(R.layout.viewholder_customer_satisfaction_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCustomerSatisfactionFaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error can name the missing view.
    int id;
    // A null lookup breaks out of this block to the error path while id still holds the failing
    // id.
    missingId: {
      id = R.id.surveyAnswer;
      // The declared type sets the generic cast, so a view with this id that is not a CheckBox
      // throws ClassCastException.
      CheckBox surveyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (surveyAnswer == null) {
        break missingId;
      }

      id = R.id.surveyAnswerText;
      TextView surveyAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (surveyAnswerText == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewholderCustomerSatisfactionFaceBinding((LinearLayout) rootView, surveyAnswer,
          surveyAnswerText);
    }
    // For example, if both children are absent, the message names surveyAnswer, because it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
