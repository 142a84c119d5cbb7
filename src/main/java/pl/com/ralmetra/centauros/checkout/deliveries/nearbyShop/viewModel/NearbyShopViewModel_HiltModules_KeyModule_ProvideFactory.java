/*
 * Wraps NearbyShopViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>; create()
 * returns one lazily created shared instance.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.viewModel;

import dagger.internal.Factory;

public final class NearbyShopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true from provide() into a Boolean.
    return provide();
  }

  public static NearbyShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NearbyShopViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the shared instance until create() is first called.
   */
  private static final class InstanceHolder {
    private static final NearbyShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NearbyShopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
