/*
 * Fills the analyticsHelper field of a RalmetraRunRegistrationSummaryFragment that already exists.
 * injectMembers takes a value from the provider on each call. It hands that value to the static
 * injectAnalyticsHelper, which writes the field directly, so the field must stay visible from this
 * package.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;

public final class RalmetraRunRegistrationSummaryFragment_MembersInjector implements MembersInjector<RalmetraRunRegistrationSummaryFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public RalmetraRunRegistrationSummaryFragment_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<RalmetraRunRegistrationSummaryFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new RalmetraRunRegistrationSummaryFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(RalmetraRunRegistrationSummaryFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(RalmetraRunRegistrationSummaryFragment instance,
      AnalyticsHelper analyticsHelper) {
    // The write is unconditional, so injecting the same fragment twice replaces the earlier helper
    // with the provider's latest result.
    instance.analyticsHelper = analyticsHelper;
  }
}
