/*
 * Wraps KeyModule.provide() in a Factory<Boolean> for the OrderPaymentPendingViewModel key set.
 * create() always returns the same stateless instance.
 */
package pl.com.ralmetra.centauros.orderPayment.checkout.viewModels;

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
   * INSTANCE is created when the holder class is first initialized, which happens on the first
   * create() call. It is built only once.
   */
  private static final class InstanceHolder {
    private static final OrderPaymentPendingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderPaymentPendingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
