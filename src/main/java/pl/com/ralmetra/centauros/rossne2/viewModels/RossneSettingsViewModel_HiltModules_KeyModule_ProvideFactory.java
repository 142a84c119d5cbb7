/*
 * Wraps KeyModule.provide() in a Factory<Boolean> shared through a single instance. create() hands
 * out the holder's singleton, and get() boxes the constant true from provide().
 */
package pl.com.ralmetra.centauros.rossne2.viewModels;

import dagger.internal.Factory;

public final class RossneSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RossneSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RossneSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first use of create(), so the JVM builds INSTANCE lazily
   * and only once, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final RossneSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RossneSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
