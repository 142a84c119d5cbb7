/*
 * Declares the one method through which a CalendarCrmRequiredActivity receives its injected
 * dependencies.
 */
package pl.com.ralmetra.centauros.calendar;

public interface CalendarCrmRequiredActivity_GeneratedInjector {
  void injectCalendarCrmRequiredActivity(CalendarCrmRequiredActivity calendarCrmRequiredActivity);
}
