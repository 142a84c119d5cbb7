/*
 * Wraps the holder_opinion_survey_result layout, whose root is itself a SurveyResultView, so the
 * binding has no child fields and getRoot returns that view. Both inflate overloads build the view
 * and hand it to bind, which checks only for null before casting the root.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.productV2.views.SurveyResultView;

public final class HolderOpinionSurveyResultBinding implements ViewBinding {
  @NonNull
  private final SurveyResultView rootView;

  private HolderOpinionSurveyResultBinding(@NonNull SurveyResultView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SurveyResultView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderOpinionSurveyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOpinionSurveyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the view is added below only
    // when asked, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.holder_opinion_survey_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderOpinionSurveyResultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderOpinionSurveyResultBinding((SurveyResultView) rootView);
  }
}
