/*
 * Supplies the constant true registered by ShopsViewModel_HiltModules.KeyModule, wrapped as a
 * Factory. The factory holds no state, so create() returns one shared instance kept in a nested
 * holder class that is initialised on first use.
 */
package pl.com.ralmetra.centauros.delivery.viewModel;

import dagger.internal.Factory;

public final class ShopsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ShopsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
