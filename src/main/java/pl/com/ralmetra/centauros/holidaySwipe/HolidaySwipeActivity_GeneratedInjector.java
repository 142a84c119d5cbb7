package pl.com.ralmetra.centauros.holidaySwipe;

/**
 * A component that extends this can set the injected fields of a HolidaySwipeActivity.
 */
public interface HolidaySwipeActivity_GeneratedInjector {
  /**
   * Injects the members into the given instance.
   */
  void injectHolidaySwipeActivity(HolidaySwipeActivity activity);
}
