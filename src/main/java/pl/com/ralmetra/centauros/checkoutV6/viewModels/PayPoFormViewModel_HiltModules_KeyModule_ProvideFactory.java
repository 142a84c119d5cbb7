/*
 * Supplies KeyModule's fixed true value as a Boolean Factory for the key-set map entry of
 * PayPoFormViewModel.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewModels;

import dagger.internal.Factory;

public final class PayPoFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PayPoFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PayPoFormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder creates one stateless instance the first time create() is called, and every later
     * call returns that same instance.
     */
    private static final PayPoFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayPoFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
