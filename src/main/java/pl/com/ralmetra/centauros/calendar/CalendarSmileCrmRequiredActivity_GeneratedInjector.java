/*
 * Declares the one method through which a CalendarSmileCrmRequiredActivity receives its injected
 * dependencies.
 */
package pl.com.ralmetra.centauros.calendar;

public interface CalendarSmileCrmRequiredActivity_GeneratedInjector {
  void injectCalendarSmileCrmRequiredActivity(
      CalendarSmileCrmRequiredActivity calendarSmileCrmRequiredActivity);
}
