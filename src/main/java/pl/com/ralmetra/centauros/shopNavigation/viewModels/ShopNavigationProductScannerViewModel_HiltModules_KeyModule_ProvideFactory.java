/*
 * Wraps the key-set entry for ShopNavigationProductScannerViewModel as a Factory of Boolean,
 * forwarding to KeyModule.provide and reusing one shared instance.
 */
package pl.com.ralmetra.centauros.shopNavigation.viewModels;

import dagger.internal.Factory;

public final class ShopNavigationProductScannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopNavigationProductScannerViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Every call returns the same holder instance; the factory keeps no state, so sharing it is
    // harmless.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopNavigationProductScannerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created when the holder class is first loaded, which happens on the first
   * create call.
   */
  private static final class InstanceHolder {
    private static final ShopNavigationProductScannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopNavigationProductScannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
