/*
 * Exposes KeyModule.provide as a Factory<Boolean>. Both get and the static provide delegate to it
 * and return true. create hands back one shared instance, which the InstanceHolder class builds on
 * first use.
 */
package pl.com.ralmetra.centauros.basic.viewModels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StocksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StocksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StocksViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final StocksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StocksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
