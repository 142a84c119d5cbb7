/*
 * Fills the analyticsHelper field of an OpinionsFragmentV6 after the fragment exists.
 * injectMembers resolves the provider and delegates to the static injectAnalyticsHelper, which
 * other callers can use directly with a resolved helper.
 */
package pl.com.ralmetra.centauros.opinions.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;

public final class OpinionsFragmentV6_MembersInjector implements MembersInjector<OpinionsFragmentV6> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public OpinionsFragmentV6_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<OpinionsFragmentV6> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new OpinionsFragmentV6_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(OpinionsFragmentV6 instance) {
    // The provider is called on every injection, so each injected fragment gets whatever the
    // binding's scope yields.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(OpinionsFragmentV6 instance,
      AnalyticsHelper analyticsHelper) {
    // A direct field write, so the field must be visible within this package. A null helper is
    // stored without a check.
    instance.analyticsHelper = analyticsHelper;
  }
}
