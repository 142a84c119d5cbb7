/*
 * Serves the KeyModule marker: get() boxes the true returned by KeyModule.provide(), and create()
 * returns one shared instance.
 */
package pl.com.ralmetra.centauros.shopNavigation.gps;

import dagger.internal.Factory;

public final class ShopNavigationGpsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopNavigationGpsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopNavigationGpsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises INSTANCE once, when the holder is first loaded by create(), without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final ShopNavigationGpsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopNavigationGpsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
