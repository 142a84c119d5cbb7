/*
 * Declares the one method through which a CalendarLoginRequiredActivity receives its injected
 * dependencies.
 */
package pl.com.ralmetra.centauros.calendar;

public interface CalendarLoginRequiredActivity_GeneratedInjector {
  void injectCalendarLoginRequiredActivity(
      CalendarLoginRequiredActivity calendarLoginRequiredActivity);
}
