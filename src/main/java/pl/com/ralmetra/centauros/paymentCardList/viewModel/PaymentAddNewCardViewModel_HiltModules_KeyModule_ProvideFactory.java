/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>, so get() and the static provide() both
 * return its constant true. The factory has no state, so create() hands out one shared instance.
 */
package pl.com.ralmetra.centauros.paymentCardList.viewModel;

import dagger.internal.Factory;

public final class PaymentAddNewCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentAddNewCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentAddNewCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: INSTANCE is built the first time create() touches this class, and the
   * JVM's class-initialisation lock makes sure it is built only once.
   */
  private static final class InstanceHolder {
    private static final PaymentAddNewCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentAddNewCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
