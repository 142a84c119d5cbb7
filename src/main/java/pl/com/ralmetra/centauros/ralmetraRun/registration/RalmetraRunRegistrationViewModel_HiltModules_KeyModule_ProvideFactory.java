/*
 * Supplies the Boolean that KeyModule provides, and each get() delegates to KeyModule.provide. The
 * factory holds no state, so create returns one shared instance. That instance lives in a nested
 * holder class and is built only when the holder is first loaded.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration;

import dagger.internal.Factory;

public final class RalmetraRunRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RalmetraRunRegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RalmetraRunRegistrationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RalmetraRunRegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RalmetraRunRegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
