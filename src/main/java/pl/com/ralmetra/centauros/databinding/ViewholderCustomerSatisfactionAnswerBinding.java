/*
 * Binds a layout whose root is itself a RalmetraCheckBox, so the root and surveyAnswer are the
 * same object. bind checks for null, casts the root and stores it twice, with no child lookups.
 * inflate builds the layout and passes its root to bind.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox;

/**
 * Represents a single answer option in the customer satisfaction survey,
 * shown as a CheckBox.
 */
public final class ViewholderCustomerSatisfactionAnswerBinding implements ViewBinding {
  @NonNull
  private final RalmetraCheckBox rootView;

  /**
   * A CheckBox representing the survey question's answer option
   */
  @NonNull
  public final RalmetraCheckBox surveyAnswer;

  /**
   * The constructor is private, so instances come only from bind. bind passes the one root view as
   * both arguments.
   */
  private ViewholderCustomerSatisfactionAnswerBinding(@NonNull RalmetraCheckBox rootView,
      @NonNull RalmetraCheckBox surveyAnswer) {
    this.rootView = rootView;
    this.surveyAnswer = surveyAnswer;
  }

  @Override
  @NonNull
  public RalmetraCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCustomerSatisfactionAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCustomerSatisfactionAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the check box root is returned and not the parent. The root is
    // attached below only on request.
    View root = inflater.inflate(R.layout.viewholder_customer_satisfaction_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCustomerSatisfactionAnswerBinding bind(@NonNull View rootView) {
    // A null root fails with a message naming the parameter, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RalmetraCheckBox.
    RalmetraCheckBox surveyAnswer = (RalmetraCheckBox) rootView;

    // The root is cast a second time for the root field, giving the same reference as
    // surveyAnswer.
    return new ViewholderCustomerSatisfactionAnswerBinding((RalmetraCheckBox) rootView,
        surveyAnswer);
  }
}
