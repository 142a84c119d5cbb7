/*
 * Dagger factory that is shared through a lazily built single instance and forwards to
 * KeyModule.provide, so every get() yields true.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

public final class AmoyaNoteCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AmoyaNoteCreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AmoyaNoteCreateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create() call, and class initialization guarantees a
   * single instance.
   */
  private static final class InstanceHolder {
    private static final AmoyaNoteCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmoyaNoteCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
