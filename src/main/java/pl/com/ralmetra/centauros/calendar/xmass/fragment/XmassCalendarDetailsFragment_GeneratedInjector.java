/*
 * Declares the method through which Dagger injects dependencies into XmassCalendarDetailsFragment.
 */
package pl.com.ralmetra.centauros.calendar.xmass.fragment;

public interface XmassCalendarDetailsFragment_GeneratedInjector {
  void injectXmassCalendarDetailsFragment(XmassCalendarDetailsFragment xmassCalendarDetailsFragment);
}
