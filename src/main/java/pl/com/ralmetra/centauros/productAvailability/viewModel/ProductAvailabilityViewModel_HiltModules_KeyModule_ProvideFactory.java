/*
 * Supplies KeyModule's constant as a boxed Boolean through one shared factory object.
 */
package pl.com.ralmetra.centauros.productAvailability.viewModel;

import dagger.internal.Factory;

public final class ProductAvailabilityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive returned by provide().
    return provide();
  }

  public static ProductAvailabilityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized the first time create() runs, so every caller receives the
    // same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductAvailabilityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ProductAvailabilityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductAvailabilityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
