/*
 * Declares the one method a Dagger component implements to inject a PayPoFormFragment.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.fragment;

public interface PayPoFormFragment_GeneratedInjector {
  void injectPayPoFormFragment(PayPoFormFragment payPoFormFragment);
}
