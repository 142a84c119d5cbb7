/*
 * Supplies KeyModule's fixed true value as a Boolean Factory for the key-set map entry of
 * BankSelectionViewModel.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewModels;

import dagger.internal.Factory;

public final class BankSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankSelectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class creates the single shared instance on first use of create(), which is
     * possible because the factory has no state.
     */
    private static final BankSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
