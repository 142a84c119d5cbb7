/*
 * Dagger factory that supplies KeyModule's constant key-set entry. It hands out one shared
 * instance, and its get() delegates to the static provide().
 */
package pl.com.ralmetra.centauros.notifications.viewModels;

import dagger.internal.Factory;

public final class ProductAvailabilityNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The boolean result is auto-boxed to Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static ProductAvailabilityNotificationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductAvailabilityNotificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded only on first access to INSTANCE, so the singleton is created
   * lazily and once.
   */
  private static final class InstanceHolder {
    private static final ProductAvailabilityNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductAvailabilityNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
