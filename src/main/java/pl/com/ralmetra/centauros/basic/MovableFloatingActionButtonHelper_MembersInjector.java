/*
 * Dagger members injector that fills the ralmetraGoHelper field of an already constructed
 * MovableFloatingActionButtonHelper from a Provider.
 */
package pl.com.ralmetra.centauros.basic;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;

/**
 * Writes the ralmetraGoHelper field directly, so that field must stay non-private and keep its
 * name.
 */
public final class MovableFloatingActionButtonHelper_MembersInjector implements MembersInjector<MovableFloatingActionButtonHelper> {
  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  public MovableFloatingActionButtonHelper_MembersInjector(
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider) {
    this.ralmetraGoHelperProvider = ralmetraGoHelperProvider;
  }

  public static MembersInjector<MovableFloatingActionButtonHelper> create(
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider) {
    return new MovableFloatingActionButtonHelper_MembersInjector(ralmetraGoHelperProvider);
  }

  @Override
  public void injectMembers(MovableFloatingActionButtonHelper instance) {
    // The provider is asked on every injection, not once in the constructor, so the binding's
    // scope decides whether helpers share one instance.
    injectRalmetraGoHelper(instance, ralmetraGoHelperProvider.get());
  }

  /**
   * Static so that component code can inject a value it has already resolved without building an
   * injector.
   */
  public static void injectRalmetraGoHelper(MovableFloatingActionButtonHelper instance,
      RalmetraGoHelperInterface ralmetraGoHelper) {
    instance.ralmetraGoHelper = ralmetraGoHelper;
  }
}
