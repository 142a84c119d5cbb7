/*
 * Declares one method that accepts an AddPaymentCardFragment so its members can be injected.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.fragment;

public interface AddPaymentCardFragment_GeneratedInjector {
  void injectAddPaymentCardFragment(AddPaymentCardFragment unsafeCastToThisType);
}
