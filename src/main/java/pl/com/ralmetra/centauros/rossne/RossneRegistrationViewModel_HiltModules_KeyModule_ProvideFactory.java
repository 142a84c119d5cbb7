/*
 * Exposes KeyModule.provide() as a Dagger Factory. create() returns a single instance held in a
 * nested class, which the JVM initializes on first access, and get() boxes the constant true that
 * provide() returns.
 */
package pl.com.ralmetra.centauros.rossne;

import dagger.internal.Factory;

public final class RossneRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RossneRegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RossneRegistrationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RossneRegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RossneRegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
