/*
 * Presents the key-set entry for ShopNavigationSearchProductViewModel as a Factory of Boolean,
 * delegating to KeyModule.provide and handing out one shared instance.
 */
package pl.com.ralmetra.centauros.shopNavigation.viewModels;

import dagger.internal.Factory;

public final class ShopNavigationSearchProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopNavigationSearchProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same holder instance, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopNavigationSearchProductViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily creates the single instance on the first access to create.
   */
  private static final class InstanceHolder {
    private static final ShopNavigationSearchProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopNavigationSearchProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
