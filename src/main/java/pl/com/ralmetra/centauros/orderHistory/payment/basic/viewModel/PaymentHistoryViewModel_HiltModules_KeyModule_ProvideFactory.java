/*
 * Supplies KeyModule's key-set entry to Dagger by delegating to KeyModule.provide. create always
 * hands back one shared instance, since the factory holds no state.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.viewModel;

import dagger.internal.Factory;

public final class PaymentHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide() into a Boolean to satisfy Factory.
    return provide();
  }

  public static PaymentHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE the first time create() reads it, and class initialization keeps that
   * creation to a single object across threads.
   */
  private static final class InstanceHolder {
    private static final PaymentHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
