/*
 * Wraps KeyModule.provide() as a stateless Dagger factory. create() hands out one shared instance,
 * and every get() returns the boxed result of that static method.
 */
package pl.com.ralmetra.centauros.dropalert;

import dagger.internal.Factory;

public final class DropalertViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DropalertViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DropalertViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class delays building the shared instance until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final DropalertViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DropalertViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
