/*
 * Fills the analyticsHelper field of an existing MovableFoamFloatingActionButton. injectMembers
 * gets one helper from the stored provider and passes it to the static setter, which callers that
 * already hold a helper can also use on its own.
 */
package pl.com.ralmetra.centauros.foamBlow;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;

public final class MovableFoamFloatingActionButton_MembersInjector implements MembersInjector<MovableFoamFloatingActionButton> {
  /**
   * The provider is held rather than a helper, so the value is resolved only when injection runs.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public MovableFoamFloatingActionButton_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<MovableFoamFloatingActionButton> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new MovableFoamFloatingActionButton_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(MovableFoamFloatingActionButton instance) {
    // Asks the provider again on every call, so repeated injection fetches a new value each time.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(MovableFoamFloatingActionButton instance,
      AnalyticsHelper analyticsHelper) {
    // Assigns the field directly, so it cannot be private, and a null argument is stored as is.
    instance.analyticsHelper = analyticsHelper;
  }
}
