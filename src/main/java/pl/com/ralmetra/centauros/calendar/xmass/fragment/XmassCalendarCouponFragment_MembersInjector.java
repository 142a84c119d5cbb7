/*
 * Sets the firebaseAnalytics field of XmassCalendarCouponFragment. injectMembers reads one
 * AnalyticsHelper from the stored provider and passes it to the static injectFirebaseAnalytics,
 * which performs the assignment and can also be called on its own.
 */
package pl.com.ralmetra.centauros.calendar.xmass.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;

public final class XmassCalendarCouponFragment_MembersInjector implements MembersInjector<XmassCalendarCouponFragment> {
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  public XmassCalendarCouponFragment_MembersInjector(
      Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<XmassCalendarCouponFragment> create(
      Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    return new XmassCalendarCouponFragment_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(XmassCalendarCouponFragment instance) {
    // Asks the provider again for each fragment instance passed in, with no caching in this
    // injector.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectFirebaseAnalytics(XmassCalendarCouponFragment instance,
      AnalyticsHelper firebaseAnalytics) {
    // Writes the field directly, so the field must not be private and must stay assignable.
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
