/*
 * Declares the method through which Dagger injects dependencies into XmassCalendarActivity.
 */
package pl.com.ralmetra.centauros.calendar.xmass;

public interface XmassCalendarActivity_GeneratedInjector {
  void injectXmassCalendarActivity(XmassCalendarActivity xmassCalendarActivity);
}
