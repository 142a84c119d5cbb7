/*
 * Exposes KeyModule.provide as a Factory<Boolean>. create hands out one shared instance, and get
 * boxes the constant true that provide returns.
 */
package pl.com.ralmetra.centauros.orderPayment.checkoutEkp.viewModels;

import dagger.internal.Factory;

public final class OrderPaymentPendingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderPaymentPendingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderPaymentPendingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first call to create. Sharing it is
   * fine because the factory holds no state.
   */
  private static final class InstanceHolder {
    private static final OrderPaymentPendingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderPaymentPendingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
