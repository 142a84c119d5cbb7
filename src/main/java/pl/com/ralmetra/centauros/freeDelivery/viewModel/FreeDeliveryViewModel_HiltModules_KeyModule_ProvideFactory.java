/*
 * Exposes KeyModule.provide as a Factory<Boolean> for the key-set map entry. One shared, stateless
 * instance is created on first use through the holder class, and get() boxes the constant true.
 */
package pl.com.ralmetra.centauros.freeDelivery.viewModel;

import dagger.internal.Factory;

public final class FreeDeliveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the same holder instance rather than a new factory.
   */
  public static FreeDeliveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreeDeliveryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FreeDeliveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeDeliveryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
