/*
 * Exposes the boolean from KeyModule.provide, which is always true, as a Factory so it can join
 * the view model key set.
 */
package pl.com.ralmetra.centauros.initialsetup.name;

import dagger.internal.Factory;

public final class InitialSetupNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, created the first time InstanceHolder is touched, since the
   * factory holds no state.
   */
  public static InitialSetupNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InitialSetupNameViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final InitialSetupNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InitialSetupNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
