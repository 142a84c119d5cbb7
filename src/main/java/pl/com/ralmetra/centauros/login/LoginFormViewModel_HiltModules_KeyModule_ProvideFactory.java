/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, which always returns true. A single
 * shared instance is created on first use of the nested holder class.
 */
package pl.com.ralmetra.centauros.login;

import dagger.internal.Factory;

public final class LoginFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised only when create first runs, and that happens once, so every
    // call returns the same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginFormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LoginFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
