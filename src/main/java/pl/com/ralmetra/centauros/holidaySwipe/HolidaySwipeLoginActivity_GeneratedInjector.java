package pl.com.ralmetra.centauros.holidaySwipe;

/**
 * A component that extends this can set the injected fields of a HolidaySwipeLoginActivity.
 */
public interface HolidaySwipeLoginActivity_GeneratedInjector {
  /**
   * Injects the members into the given instance.
   */
  void injectHolidaySwipeLoginActivity(HolidaySwipeLoginActivity activity);
}
