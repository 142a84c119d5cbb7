/*
 * Exposes KeyModule.provide() as a Dagger Factory. create() returns one shared instance held in a
 * nested class, which the JVM initializes on first access, and get() boxes the constant true.
 */
package pl.com.ralmetra.centauros.ralmetraRun.selectShop;

import dagger.internal.Factory;

public final class SelectShopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectShopViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SelectShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectShopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
