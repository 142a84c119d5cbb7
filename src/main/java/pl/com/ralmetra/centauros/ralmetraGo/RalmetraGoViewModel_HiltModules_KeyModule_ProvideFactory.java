/*
 * Exposes KeyModule's constant true as a Factory<Boolean>. create() always returns one shared
 * instance, and get() boxes the result of the static provide().
 */
package pl.com.ralmetra.centauros.ralmetraGo;

import dagger.internal.Factory;

public final class RalmetraGoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RalmetraGoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RalmetraGoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class is initialised only when create() first reads INSTANCE, so the
     * single factory is built lazily, and the JVM's class-initialisation rules make that step
     * thread-safe.
     */
    private static final RalmetraGoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RalmetraGoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
