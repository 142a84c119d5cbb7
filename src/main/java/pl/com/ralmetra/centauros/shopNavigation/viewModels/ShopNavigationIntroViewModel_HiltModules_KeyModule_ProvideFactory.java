/*
 * Exposes the key-set entry for ShopNavigationIntroViewModel as a Factory of Boolean, delegating
 * to KeyModule.provide and sharing one stateless instance.
 */
package pl.com.ralmetra.centauros.shopNavigation.viewModels;

import dagger.internal.Factory;

public final class ShopNavigationIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopNavigationIntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopNavigationIntroViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single instance until create first reads it. JVM class
   * initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final ShopNavigationIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopNavigationIntroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
