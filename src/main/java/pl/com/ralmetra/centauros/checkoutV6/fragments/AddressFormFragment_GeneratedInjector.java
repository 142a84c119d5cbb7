/*
 * Declares the single method a Dagger component implements to set the injected fields of an
 * AddressFormFragment.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments;

public interface AddressFormFragment_GeneratedInjector {
  void injectAddressFormFragment(AddressFormFragment addressFormFragment);
}
