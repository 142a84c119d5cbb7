/*
 * Declares the single method a Dagger component implements to set the injected fields of a
 * PayPoFormFragment.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments;

public interface PayPoFormFragment_GeneratedInjector {
  void injectPayPoFormFragment(PayPoFormFragment payPoFormFragment);
}
