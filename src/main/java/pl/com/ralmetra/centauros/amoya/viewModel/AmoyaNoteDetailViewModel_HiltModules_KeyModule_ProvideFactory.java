/*
 * Dagger factory for KeyModule's constant. It hands out one lazily created instance, and each
 * get() returns true through KeyModule.provide.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

public final class AmoyaNoteDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AmoyaNoteDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AmoyaNoteDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of this holder builds the singleton once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AmoyaNoteDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmoyaNoteDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
