/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>: get boxes the true that provide returns,
 * and create always hands back the one instance held lazily in InstanceHolder.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation.viewmodel;

import dagger.internal.Factory;

public final class RalmetraGoGeoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RalmetraGoGeoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module method, so changing KeyModule.provide changes this value too.
   */
  public static boolean provide() {
    return RalmetraGoGeoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RalmetraGoGeoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RalmetraGoGeoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
