/*
 * Declares the one method through which a CalendarNewsLoginRequiredActivity receives its injected
 * dependencies.
 */
package pl.com.ralmetra.centauros.calendar;

public interface CalendarNewsLoginRequiredActivity_GeneratedInjector {
  void injectCalendarNewsLoginRequiredActivity(
      CalendarNewsLoginRequiredActivity calendarNewsLoginRequiredActivity);
}
