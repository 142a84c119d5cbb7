/*
 * Holds typed references to the views of a calendar survey question screen inside a ScrollView.
 * These are a header, question text, image, answer input with its container and bottom details,
 * error text and a next button. Instances come from inflate, which inflates the layout and passes
 * its root to bind, or from bind on an existing tree. bind resolves all eight children in a fixed
 * order and throws NullPointerException naming the first missing one, so a returned binding never
 * holds a null field. No state is kept beyond these final references.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

/** A view binding for {@link View} layouts. */
public final class FragmentCalendarSurveyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ScrollView; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView calendarSurveyAnswerBottomDetails;

  @NonNull
  public final LinearLayout calendarSurveyAnswerContainer;

  /**
   * Declared as a plain EditText, so any EditText subclass under this id satisfies the lookup.
   */
  @NonNull
  public final EditText calendarSurveyAnswerInput;

  @NonNull
  public final TextView calendarSurveyError;

  @NonNull
  public final ImageView calendarSurveyImage;

  /**
   * Typed as MaterialButton, so the view under this id must be a MaterialButton or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final MaterialButton calendarSurveyNext;

  @NonNull
  public final TextView calendarSurveyQuestion;

  @NonNull
  public final TextView headlineHeader;

  private FragmentCalendarSurveyBinding(@NonNull ScrollView rootView,
      @NonNull TextView calendarSurveyAnswerBottomDetails,
      @NonNull LinearLayout calendarSurveyAnswerContainer,
      @NonNull EditText calendarSurveyAnswerInput, @NonNull TextView calendarSurveyError,
      @NonNull ImageView calendarSurveyImage, @NonNull MaterialButton calendarSurveyNext,
      @NonNull TextView calendarSurveyQuestion, @NonNull TextView headlineHeader) {
    this.rootView = rootView;
    this.calendarSurveyAnswerBottomDetails = calendarSurveyAnswerBottomDetails;
    this.calendarSurveyAnswerContainer = calendarSurveyAnswerContainer;
    this.calendarSurveyAnswerInput = calendarSurveyAnswerInput;
    this.calendarSurveyError = calendarSurveyError;
    this.calendarSurveyImage = calendarSurveyImage;
    this.calendarSurveyNext = calendarSurveyNext;
    this.calendarSurveyQuestion = calendarSurveyQuestion;
    this.headlineHeader = headlineHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachment is requested it is done by addView, so the
    // returned binding always wraps the layout root.
    View root = inflater.inflate(R.layout.fragment_calendar_survey, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarSurveyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing;
      // calendar_survey_answer_bottom_details is checked first.
      id = R.id.calendar_survey_answer_bottom_details;
      TextView calendarSurveyAnswerBottomDetails = ViewBindings.findChildViewById(rootView, id);
      if (calendarSurveyAnswerBottomDetails == null) {
        break missingId;
      }

      id = R.id.calendar_survey_answer_container;
      LinearLayout calendarSurveyAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarSurveyAnswerContainer == null) {
        break missingId;
      }

      id = R.id.calendar_survey_answer_input;
      EditText calendarSurveyAnswerInput = ViewBindings.findChildViewById(rootView, id);
      if (calendarSurveyAnswerInput == null) {
        break missingId;
      }

      id = R.id.calendar_survey_error;
      TextView calendarSurveyError = ViewBindings.findChildViewById(rootView, id);
      if (calendarSurveyError == null) {
        break missingId;
      }

      id = R.id.calendar_survey_image;
      ImageView calendarSurveyImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarSurveyImage == null) {
        break missingId;
      }

      id = R.id.calendar_survey_next;
      MaterialButton calendarSurveyNext = ViewBindings.findChildViewById(rootView, id);
      if (calendarSurveyNext == null) {
        break missingId;
      }

      id = R.id.calendar_survey_question;
      TextView calendarSurveyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (calendarSurveyQuestion == null) {
        break missingId;
      }

      id = R.id.headline_header;
      TextView headlineHeader = ViewBindings.findChildViewById(rootView, id);
      if (headlineHeader == null) {
        break missingId;
      }

      // The cast happens only after all eight lookups succeed, and throws ClassCastException if
      // the root is not a ScrollView.
      return new FragmentCalendarSurveyBinding((ScrollView) rootView,
          calendarSurveyAnswerBottomDetails, calendarSurveyAnswerContainer,
          calendarSurveyAnswerInput, calendarSurveyError, calendarSurveyImage, calendarSurveyNext,
          calendarSurveyQuestion, headlineHeader);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
