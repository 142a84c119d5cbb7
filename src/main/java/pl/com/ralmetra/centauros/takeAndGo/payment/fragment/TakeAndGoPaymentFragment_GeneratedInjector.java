/*
 * Declares the single method through which TakeAndGoPaymentFragment gets its fields injected.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.fragment;

public interface TakeAndGoPaymentFragment_GeneratedInjector {
  void injectTakeAndGoPaymentFragment(TakeAndGoPaymentFragment takeAndGoPaymentFragment);
}
