/*
 * Holds typed references to the views of the survey submit layout inside a ScrollView. These are
 * question and header texts, an image, a next button, two LinearLayout containers, and several
 * answer and shop text views. inflate inflates the layout and passes its root to bind, and bind
 * can also wrap an existing tree. bind resolves eleven children in a fixed order and throws
 * NullPointerException naming the first absent one, so a returned binding has every field
 * non-null. The fields are final and set once in the private constructor.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class FragmentCalendarSurveySubmitBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ScrollView; getRoot returns it and no lookup is made for it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The view under this id must be a LinearLayout or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout calendarSurveyAnswerContainer;

  @NonNull
  public final TextView calendarSurveyAnswerInfo;

  @NonNull
  public final TextView calendarSurveyAnswerShopTitle;

  @NonNull
  public final TextView calendarSurveyAnswerTitle;

  @NonNull
  public final ImageView calendarSurveyImage;

  @NonNull
  public final MaterialButton calendarSurveyNext;

  @NonNull
  public final TextView calendarSurveyQuestion;

  @NonNull
  public final LinearLayout calendarSurveyShopContainer;

  @NonNull
  public final TextView calendarSurveyShopInfoFirst;

  @NonNull
  public final TextView calendarSurveyShopInfoSecond;

  @NonNull
  public final TextView headlineHeader;

  /**
   * Private, so bind is the only way to create an instance; it stores the references without
   * checking them and relies on bind's null checks.
   */
  private FragmentCalendarSurveySubmitBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout calendarSurveyAnswerContainer,
      @NonNull TextView calendarSurveyAnswerInfo,
      @NonNull TextView calendarSurveyAnswerShopTitle,
      @NonNull TextView calendarSurveyAnswerTitle, @NonNull ImageView calendarSurveyImage,
      @NonNull MaterialButton calendarSurveyNext, @NonNull TextView calendarSurveyQuestion,
      @NonNull LinearLayout calendarSurveyShopContainer,
      @NonNull TextView calendarSurveyShopInfoFirst,
      @NonNull TextView calendarSurveyShopInfoSecond, @NonNull TextView headlineHeader) {
    this.rootView = rootView;
    this.calendarSurveyAnswerContainer = calendarSurveyAnswerContainer;
    this.calendarSurveyAnswerInfo = calendarSurveyAnswerInfo;
    this.calendarSurveyAnswerShopTitle = calendarSurveyAnswerShopTitle;
    this.calendarSurveyAnswerTitle = calendarSurveyAnswerTitle;
    this.calendarSurveyImage = calendarSurveyImage;
    this.calendarSurveyNext = calendarSurveyNext;
    this.calendarSurveyQuestion = calendarSurveyQuestion;
    this.calendarSurveyShopContainer = calendarSurveyShopContainer;
    this.calendarSurveyShopInfoFirst = calendarSurveyShopInfoFirst;
    this.calendarSurveyShopInfoSecond = calendarSurveyShopInfoSecond;
    this.headlineHeader = headlineHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarSurveySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarSurveySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view returned is the layout's own root and bind
    // receives it directly.
    View root = inflater.inflate(R.layout.fragment_calendar_survey_submit, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, after the layout
      // has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarSurveySubmitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field declaration order, so when several ids are missing only the first is
      // reported, starting with calendar_survey_answer_container.
      id = R.id.calendar_survey_answer_container;
      LinearLayout calendarSurveyAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarSurveyAnswerContainer == null) {
        break missingId;
      }

      id = R.id.calendar_survey_answer_info;
      TextView calendarSurveyAnswerInfo = ViewBindings.findChildViewById(rootView, id);
      if (calendarSurveyAnswerInfo == null) {
        break missingId;
      }

      id = R.id.calendar_survey_answer_shop_title;
      TextView calendarSurveyAnswerShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarSurveyAnswerShopTitle == null) {
        break missingId;
      }

      id = R.id.calendar_survey_answer_title;
      TextView calendarSurveyAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarSurveyAnswerTitle == null) {
        break missingId;
      }

      id = R.id.calendar_survey_image;
      ImageView calendarSurveyImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarSurveyImage == null) {
        break missingId;
      }

      id = R.id.calendar_survey_next;
      // Throws ClassCastException if the view under calendar_survey_next is not a MaterialButton.
      MaterialButton calendarSurveyNext = ViewBindings.findChildViewById(rootView, id);
      if (calendarSurveyNext == null) {
        break missingId;
      }

      id = R.id.calendar_survey_question;
      TextView calendarSurveyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (calendarSurveyQuestion == null) {
        break missingId;
      }

      id = R.id.calendar_survey_shop_container;
      LinearLayout calendarSurveyShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarSurveyShopContainer == null) {
        break missingId;
      }

      id = R.id.calendar_survey_shop_info_first;
      TextView calendarSurveyShopInfoFirst = ViewBindings.findChildViewById(rootView, id);
      if (calendarSurveyShopInfoFirst == null) {
        break missingId;
      }

      id = R.id.calendar_survey_shop_info_second;
      TextView calendarSurveyShopInfoSecond = ViewBindings.findChildViewById(rootView, id);
      if (calendarSurveyShopInfoSecond == null) {
        break missingId;
      }

      id = R.id.headline_header;
      TextView headlineHeader = ViewBindings.findChildViewById(rootView, id);
      if (headlineHeader == null) {
        break missingId;
      }

      // Built only once all eleven lookups pass; the ScrollView cast fails with ClassCastException
      // if the root has another type.
      return new FragmentCalendarSurveySubmitBinding((ScrollView) rootView,
          calendarSurveyAnswerContainer, calendarSurveyAnswerInfo, calendarSurveyAnswerShopTitle,
          calendarSurveyAnswerTitle, calendarSurveyImage, calendarSurveyNext,
          calendarSurveyQuestion, calendarSurveyShopContainer, calendarSurveyShopInfoFirst,
          calendarSurveyShopInfoSecond, headlineHeader);
    }
    // Reached only through a break. For example, if calendar_survey_shop_info_second is the only
    // missing view, nine lookups pass and the tenth sets id before breaking, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
