/*
 * Dagger factory exposing KeyModule's constant as one shared instance. Both get and the static
 * provide return true.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

public final class AmoyaNotesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AmoyaNotesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AmoyaNotesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The singleton is created only when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final AmoyaNotesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmoyaNotesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
