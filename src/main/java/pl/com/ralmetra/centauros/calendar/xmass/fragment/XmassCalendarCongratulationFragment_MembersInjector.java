/*
 * Fills the firebaseAnalytics field of XmassCalendarCongratulationFragment. injectMembers takes an
 * AnalyticsHelper from the stored provider and hands the assignment to the static
 * injectFirebaseAnalytics. Code that already holds a helper can call that static method directly.
 */
package pl.com.ralmetra.centauros.calendar.xmass.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;

public final class XmassCalendarCongratulationFragment_MembersInjector implements MembersInjector<XmassCalendarCongratulationFragment> {
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  public XmassCalendarCongratulationFragment_MembersInjector(
      Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<XmassCalendarCongratulationFragment> create(
      Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    return new XmassCalendarCongratulationFragment_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(XmassCalendarCongratulationFragment instance) {
    // Resolves the provider on every injection, so injecting two fragments may hand them different
    // or shared helpers, depending on the provider's scope.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectFirebaseAnalytics(XmassCalendarCongratulationFragment instance,
      AnalyticsHelper firebaseAnalytics) {
    // Assigns the field directly rather than through a setter, which requires the fragment's field
    // to be visible from this package.
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
