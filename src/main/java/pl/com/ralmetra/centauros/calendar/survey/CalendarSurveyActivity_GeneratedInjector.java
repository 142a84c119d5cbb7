/*
 * Contract through which a component injects dependencies into a CalendarSurveyActivity.
 */
package pl.com.ralmetra.centauros.calendar.survey;

public interface CalendarSurveyActivity_GeneratedInjector {
  void injectCalendarSurveyActivity(CalendarSurveyActivity calendarSurveyActivity);
}
