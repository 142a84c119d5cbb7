/*
 * Gives typed access to the survey results circle layout: a FrameLayout background plus number,
 * percent and text labels. inflate creates the tree from holder_survey_results_circle and passes
 * it to bind. bind checks for the four children one after another and builds the binding only when
 * all of them exist.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderSurveyResultsCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout surveyResultsCircleBackgroundFl;

  @NonNull
  public final TextView surveyResultsCircleNumber;

  @NonNull
  public final TextView surveyResultsCirclePercent;

  @NonNull
  public final TextView surveyResultsCircleText;

  private HolderSurveyResultsCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout surveyResultsCircleBackgroundFl,
      @NonNull TextView surveyResultsCircleNumber, @NonNull TextView surveyResultsCirclePercent,
      @NonNull TextView surveyResultsCircleText) {
    this.rootView = rootView;
    this.surveyResultsCircleBackgroundFl = surveyResultsCircleBackgroundFl;
    this.surveyResultsCircleNumber = surveyResultsCircleNumber;
    this.surveyResultsCirclePercent = surveyResultsCirclePercent;
    this.surveyResultsCircleText = surveyResultsCircleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form; the caller attaches getRoot() itself and gets no container-specific layout
   * parameters.
   */
  @NonNull
  public static HolderSurveyResultsCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because the inflated view is added to it
   * directly.
   */
  @NonNull
  public static HolderSurveyResultsCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the view returned is the circle itself, not the parent.
    View root = inflater.inflate(R.layout.holder_survey_results_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSurveyResultsCircleBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Lookups run background, number, percent, text, and id is set before each, so a break leaves
    // it at the first missing one; with the background and number present but the percent label
    // absent, it holds survey_results_circle_percent.
    missingId: {
      id = R.id.survey_results_circle_background_fl;
      FrameLayout surveyResultsCircleBackgroundFl = ViewBindings.findChildViewById(rootView, id);
      if (surveyResultsCircleBackgroundFl == null) {
        break missingId;
      }

      id = R.id.survey_results_circle_number;
      TextView surveyResultsCircleNumber = ViewBindings.findChildViewById(rootView, id);
      if (surveyResultsCircleNumber == null) {
        break missingId;
      }

      id = R.id.survey_results_circle_percent;
      TextView surveyResultsCirclePercent = ViewBindings.findChildViewById(rootView, id);
      if (surveyResultsCirclePercent == null) {
        break missingId;
      }

      id = R.id.survey_results_circle_text;
      TextView surveyResultsCircleText = ViewBindings.findChildViewById(rootView, id);
      if (surveyResultsCircleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new HolderSurveyResultsCircleBinding((ConstraintLayout) rootView,
          surveyResultsCircleBackgroundFl, surveyResultsCircleNumber, surveyResultsCirclePercent,
          surveyResultsCircleText);
    }
    // Converts the failing id into its resource name and throws NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
