/*
 * Declares the one method a Dagger component implements to inject an AddPaymentCardFragment.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.fragment;

public interface AddPaymentCardFragment_GeneratedInjector {
  void injectAddPaymentCardFragment(AddPaymentCardFragment addPaymentCardFragment);
}
