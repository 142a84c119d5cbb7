/*
 * Declares the single method a Dagger component implements to set the injected fields of a
 * ContactDetailsFormFragment.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments;

public interface ContactDetailsFormFragment_GeneratedInjector {
  void injectContactDetailsFormFragment(ContactDetailsFormFragment contactDetailsFormFragment);
}
