/*
 * Declares the single method a Dagger component implements to set the injected fields of a
 * BankSelectionFragment.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments;

public interface BankSelectionFragment_GeneratedInjector {
  void injectBankSelectionFragment(BankSelectionFragment bankSelectionFragment);
}
