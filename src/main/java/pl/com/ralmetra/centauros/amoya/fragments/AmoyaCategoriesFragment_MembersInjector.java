/*
 * Sets the analyticsHelper field of an AmoyaCategoriesFragment under Dagger's MembersInjector
 * contract. The constructor and create only store a Provider. Each injectMembers call asks that
 * Provider for an AnalyticsHelper and passes it to the static injectAnalyticsHelper, which callers
 * may also use directly with a value they already hold.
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
public final class AmoyaCategoriesFragment_MembersInjector implements MembersInjector<AmoyaCategoriesFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AmoyaCategoriesFragment_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<AmoyaCategoriesFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AmoyaCategoriesFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(AmoyaCategoriesFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(AmoyaCategoriesFragment instance,
      AnalyticsHelper analyticsHelper) {
    // Assigns the field directly, so the field must be visible from this package, and each
    // injection replaces the earlier value.
    instance.analyticsHelper = analyticsHelper;
  }
}
