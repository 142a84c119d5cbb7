/*
 * Declares the entry point through which dependencies are injected into a
 * XmassCalendarCongratulationFragment instance.
 */
package pl.com.ralmetra.centauros.calendar.xmass.fragment;

public interface XmassCalendarCongratulationFragment_GeneratedInjector {
  void injectXmassCalendarCongratulationFragment(
      XmassCalendarCongratulationFragment xmassCalendarCongratulationFragment);
}
