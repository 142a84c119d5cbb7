/*
 * Supplies KeyModule's constant Boolean as a Factory, always through one shared instance.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel;

import dagger.internal.Factory;

public final class TakeAndGoPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TakeAndGoPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TakeAndGoPaymentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE only when this nested class is first used, on the first create()
   * call, and runs that initialization once even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final TakeAndGoPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TakeAndGoPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
