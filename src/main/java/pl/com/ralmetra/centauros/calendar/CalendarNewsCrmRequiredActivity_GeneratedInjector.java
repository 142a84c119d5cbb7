/*
 * Declares the one method through which a CalendarNewsCrmRequiredActivity receives its injected
 * dependencies.
 */
package pl.com.ralmetra.centauros.calendar;

public interface CalendarNewsCrmRequiredActivity_GeneratedInjector {
  void injectCalendarNewsCrmRequiredActivity(
      CalendarNewsCrmRequiredActivity calendarNewsCrmRequiredActivity);
}
