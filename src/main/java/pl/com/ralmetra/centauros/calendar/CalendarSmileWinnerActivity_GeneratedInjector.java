/*
 * Declares the one method through which a CalendarSmileWinnerActivity receives its injected
 * dependencies.
 */
package pl.com.ralmetra.centauros.calendar;

public interface CalendarSmileWinnerActivity_GeneratedInjector {
  void injectCalendarSmileWinnerActivity(CalendarSmileWinnerActivity calendarSmileWinnerActivity);
}
