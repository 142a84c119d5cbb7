/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. create() returns one shared instance
 * held in a nested class, which the JVM initializes on first use.
 */
package pl.com.ralmetra.centauros.shoppingMissions;

import dagger.internal.Factory;

public final class ShoppingMissionDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true from provide() into a Boolean.
    return provide();
  }

  public static ShoppingMissionDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShoppingMissionDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialization-on-demand holder: INSTANCE is built only when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final ShoppingMissionDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShoppingMissionDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
