/*
 * Dagger members injector for an already constructed MovableFloatingActionButton. It takes one
 * Provider per injected field and, in injectMembers, gets a value from each and assigns it
 * straight to the matching field.
 */
package pl.com.ralmetra.centauros.basic;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;

/**
 * Assigns fields directly, so ralmetraGoHelper and analyticsHelper must stay non-private and keep
 * their names.
 */
public final class MovableFloatingActionButton_MembersInjector implements MembersInjector<MovableFloatingActionButton> {
  /**
   * Both providers are held as given and read only inside injectMembers, so each injection can get
   * fresh objects unless the bindings are scoped.
   */
  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public MovableFloatingActionButton_MembersInjector(
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.ralmetraGoHelperProvider = ralmetraGoHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<MovableFloatingActionButton> create(
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new MovableFloatingActionButton_MembersInjector(ralmetraGoHelperProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(MovableFloatingActionButton instance) {
    // The ralmetraGoHelper field is set before analyticsHelper. Neither assignment reads the other
    // field, so the order only matters if a provider has side effects.
    injectRalmetraGoHelper(instance, ralmetraGoHelperProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * Static, like injectAnalyticsHelper, so component code can set a single field with a value it
   * already has.
   */
  public static void injectRalmetraGoHelper(MovableFloatingActionButton instance,
      RalmetraGoHelperInterface ralmetraGoHelper) {
    instance.ralmetraGoHelper = ralmetraGoHelper;
  }

  public static void injectAnalyticsHelper(MovableFloatingActionButton instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
