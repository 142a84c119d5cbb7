/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, sharing one stateless instance.
 */
package pl.com.ralmetra.centauros.orderPayment.ralmetraGo.viewModels;

import dagger.internal.Factory;

public final class OrderPaymentPendingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The holder class is loaded on first use, so the single instance is created lazily and only
   * once.
   */
  public static OrderPaymentPendingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderPaymentPendingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OrderPaymentPendingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderPaymentPendingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
