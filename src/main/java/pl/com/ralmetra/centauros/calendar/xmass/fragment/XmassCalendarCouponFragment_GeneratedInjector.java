/*
 * Declares the method through which Dagger injects dependencies into XmassCalendarCouponFragment.
 */
package pl.com.ralmetra.centauros.calendar.xmass.fragment;

public interface XmassCalendarCouponFragment_GeneratedInjector {
  void injectXmassCalendarCouponFragment(XmassCalendarCouponFragment xmassCalendarCouponFragment);
}
