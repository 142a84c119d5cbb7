/*
 * Supplies the Boolean key-set entry for RalmetraRunResultViewModel by delegating to
 * KeyModule.provide, which always returns true. One shared factory instance serves all callers.
 */
package pl.com.ralmetra.centauros.ralmetraRun.results;

import dagger.internal.Factory;

public final class RalmetraRunResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed to Boolean here to match Factory's type parameter.
    return provide();
  }

  public static RalmetraRunResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RalmetraRunResultViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RalmetraRunResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RalmetraRunResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
