/*
 * Sets the analyticsHelper field of an AmoyaFreshRitualsFragment under Dagger's MembersInjector
 * contract. The constructor and create only store a Provider. Each injectMembers call asks that
 * Provider for an AnalyticsHelper and hands it to the static injectAnalyticsHelper, which can also
 * be called directly with a ready value.
 */
package pl.com.ralmetra.centauros.amoya.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AmoyaFreshRitualsFragment_MembersInjector implements MembersInjector<AmoyaFreshRitualsFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AmoyaFreshRitualsFragment_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<AmoyaFreshRitualsFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AmoyaFreshRitualsFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(AmoyaFreshRitualsFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(AmoyaFreshRitualsFragment instance,
      AnalyticsHelper analyticsHelper) {
    // Writes the field directly, so the field needs package visibility, and a later injection
    // overwrites the earlier one.
    instance.analyticsHelper = analyticsHelper;
  }
}
