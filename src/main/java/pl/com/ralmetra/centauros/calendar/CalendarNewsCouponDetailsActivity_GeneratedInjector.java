/*
 * Declares the one method through which a CalendarNewsCouponDetailsActivity receives its injected
 * dependencies.
 */
package pl.com.ralmetra.centauros.calendar;

public interface CalendarNewsCouponDetailsActivity_GeneratedInjector {
  void injectCalendarNewsCouponDetailsActivity(
      CalendarNewsCouponDetailsActivity calendarNewsCouponDetailsActivity);
}
