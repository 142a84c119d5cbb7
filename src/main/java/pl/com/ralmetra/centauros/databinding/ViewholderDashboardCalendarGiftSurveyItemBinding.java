/*
 * Binds the calendar gift survey item layout to typed fields for its card, button, two texts,
 * image and progress bar. The inflate methods build the view tree and hand it to bind, which looks
 * up six required children in a fixed order. A missing child ends the lookups and raises an
 * exception naming that child. Otherwise bind wraps the root and the found views in an instance
 * whose fields never change.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ViewholderDashboardCalendarGiftSurveyItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's root must be a FrameLayout because bind casts it to that
   * type when building the instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton dashboardCardCalendarSurveyButton;

  @NonNull
  public final TextView dashboardCardCalendarSurveyCongrats;

  @NonNull
  public final TextView dashboardCardCalendarSurveyDescription;

  @NonNull
  public final ImageView dashboardCardSurveySantaHead;

  /**
   * A RalmetraProgressBar field, unlike the platform and Material widget types used by the other
   * fields.
   */
  @NonNull
  public final RalmetraProgressBar progress;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a view.
   */
  private ViewholderDashboardCalendarGiftSurveyItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialButton dashboardCardCalendarSurveyButton,
      @NonNull TextView dashboardCardCalendarSurveyCongrats,
      @NonNull TextView dashboardCardCalendarSurveyDescription,
      @NonNull ImageView dashboardCardSurveySantaHead, @NonNull RalmetraProgressBar progress) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dashboardCardCalendarSurveyButton = dashboardCardCalendarSurveyButton;
    this.dashboardCardCalendarSurveyCongrats = dashboardCardCalendarSurveyCongrats;
    this.dashboardCardCalendarSurveyDescription = dashboardCardCalendarSurveyDescription;
    this.dashboardCardSurveySantaHead = dashboardCardSurveySantaHead;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardCalendarGiftSurveyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardCalendarGiftSurveyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters, then adds the root
    // by hand. A true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_dashboard_calendar_gift_survey_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardCalendarGiftSurveyItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it always names the view being searched for when a break leaves
    // the block.
    int id;
    missingId: {
      id = R.id.cardView;
      // Any view under this id that is not a MaterialCardView makes the assignment throw
      // ClassCastException rather than reaching the null check.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dashboard_card_calendar_survey_button;
      MaterialButton dashboardCardCalendarSurveyButton = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardCalendarSurveyButton == null) {
        break missingId;
      }

      id = R.id.dashboard_card_calendar_survey_congrats;
      TextView dashboardCardCalendarSurveyCongrats = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardCalendarSurveyCongrats == null) {
        break missingId;
      }

      id = R.id.dashboard_card_calendar_survey_description;
      TextView dashboardCardCalendarSurveyDescription = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardCalendarSurveyDescription == null) {
        break missingId;
      }

      id = R.id.dashboard_card_survey_santa_head;
      ImageView dashboardCardSurveySantaHead = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardSurveySantaHead == null) {
        break missingId;
      }

      id = R.id.progress;
      // The view under this id must be a RalmetraProgressBar or a subclass, or this assignment
      // throws ClassCastException.
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. This layout has no rootLayout field, so the
      // root is cast only here.
      return new ViewholderDashboardCalendarGiftSurveyItemBinding((FrameLayout) rootView, cardView,
          dashboardCardCalendarSurveyButton, dashboardCardCalendarSurveyCongrats,
          dashboardCardCalendarSurveyDescription, dashboardCardSurveySantaHead, progress);
    }
    // id still names the failed lookup, e.g. "pl.com.ralmetra.centauros:id/progress" when only the
    // progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
