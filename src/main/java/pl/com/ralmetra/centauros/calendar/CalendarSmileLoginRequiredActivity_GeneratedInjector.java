/*
 * Declares the one method through which a CalendarSmileLoginRequiredActivity receives its injected
 * dependencies.
 */
package pl.com.ralmetra.centauros.calendar;

public interface CalendarSmileLoginRequiredActivity_GeneratedInjector {
  void injectCalendarSmileLoginRequiredActivity(
      CalendarSmileLoginRequiredActivity calendarSmileLoginRequiredActivity);
}
