/*
 * Fills the firebaseAnalytics field of a BrandZoneFragment with an AnalyticsHelper taken from a
 * Provider. injectMembers asks the provider once per call and hands the value to the static
 * setter, which callers can also use on its own.
 */
package pl.com.ralmetra.centauros.categoryV6.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;

public final class BrandZoneFragment_MembersInjector implements MembersInjector<BrandZoneFragment> {
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  public BrandZoneFragment_MembersInjector(Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<BrandZoneFragment> create(
      Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    return new BrandZoneFragment_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(BrandZoneFragment instance) {
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectFirebaseAnalytics(BrandZoneFragment instance,
      AnalyticsHelper firebaseAnalytics) {
    // Writes the field directly, so the field must be visible from this package, and no null check
    // is made.
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
