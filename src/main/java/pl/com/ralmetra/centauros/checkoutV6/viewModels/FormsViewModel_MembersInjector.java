/*
 * Sets the analyticsHelper field of a FormsViewModel after it has been constructed. injectMembers
 * pulls a helper from the stored provider and delegates to the static injectAnalyticsHelper.
 * FormsViewModel_Factory calls that static method directly with its own provider's value.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewModels;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;

public final class FormsViewModel_MembersInjector implements MembersInjector<FormsViewModel> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public FormsViewModel_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<FormsViewModel> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new FormsViewModel_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(FormsViewModel instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(FormsViewModel instance,
      AnalyticsHelper analyticsHelper) {
    // Assigns the field directly, so it cannot be private; any earlier helper is overwritten.
    instance.analyticsHelper = analyticsHelper;
  }
}
