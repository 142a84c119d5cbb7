/*
 * Holds typed references to the views of the survey completion layout inside a ScrollView: image,
 * question text, two header texts and a next button. inflate inflates the layout and passes its
 * root to bind, which can also be used on its own with an already inflated tree. bind looks up
 * five children in order. It either returns a binding with every field set or throws
 * NullPointerException naming the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

/** A view binding for {@link View} layouts. */
public final class FragmentCalendarSurveyDoneBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to ScrollView and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView calendarSurveyImage;

  /**
   * Must be a MaterialButton or a subclass, otherwise bind throws ClassCastException when
   * assigning it.
   */
  @NonNull
  public final MaterialButton calendarSurveyNext;

  @NonNull
  public final TextView calendarSurveyQuestion;

  @NonNull
  public final TextView headlineHeader;

  @NonNull
  public final TextView headlineHeaderTitle;

  private FragmentCalendarSurveyDoneBinding(@NonNull ScrollView rootView,
      @NonNull ImageView calendarSurveyImage, @NonNull MaterialButton calendarSurveyNext,
      @NonNull TextView calendarSurveyQuestion, @NonNull TextView headlineHeader,
      @NonNull TextView headlineHeaderTitle) {
    this.rootView = rootView;
    this.calendarSurveyImage = calendarSurveyImage;
    this.calendarSurveyNext = calendarSurveyNext;
    this.calendarSurveyQuestion = calendarSurveyQuestion;
    this.headlineHeader = headlineHeader;
    this.headlineHeaderTitle = headlineHeaderTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarSurveyDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarSurveyDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always uses attachToRoot false, so root is the layout's top view even when a parent is
    // given.
    View root = inflater.inflate(R.layout.fragment_calendar_survey_done, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarSurveyDoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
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

      // This is the last lookup; the binding is built only after it succeeds.
      id = R.id.headline_header_title;
      TextView headlineHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (headlineHeaderTitle == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the layout root has another type.
      return new FragmentCalendarSurveyDoneBinding((ScrollView) rootView, calendarSurveyImage,
          calendarSurveyNext, calendarSurveyQuestion, headlineHeader, headlineHeaderTitle);
    }
    // id holds the failing lookup; for example, if only headline_header_title is missing, the four
    // earlier checks pass and the message names headline_header_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
