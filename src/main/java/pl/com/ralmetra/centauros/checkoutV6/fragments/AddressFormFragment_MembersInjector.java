/*
 * Fills the analyticsHelper field of an AddressFormFragment after the fragment has been created.
 * injectMembers asks the provider stored at construction for an AnalyticsHelper and passes it to
 * the static injectAnalyticsHelper. Code that already holds a helper can call
 * injectAnalyticsHelper directly.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;

public final class AddressFormFragment_MembersInjector implements MembersInjector<AddressFormFragment> {
  private final javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider;

  public AddressFormFragment_MembersInjector(
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<AddressFormFragment> create(
      javax.inject.Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AddressFormFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(AddressFormFragment instance) {
    // Calls get() on every injection, so whether two fragments share one helper depends on how the
    // provider is scoped.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(AddressFormFragment instance,
      AnalyticsHelper analyticsHelper) {
    // Assigns the field directly, so it cannot be private; any earlier value is overwritten.
    instance.analyticsHelper = analyticsHelper;
  }
}
