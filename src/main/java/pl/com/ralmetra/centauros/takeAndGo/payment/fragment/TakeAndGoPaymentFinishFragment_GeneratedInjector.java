/*
 * A component implementing this fills the given TakeAndGoPaymentFinishFragment's injected fields
 * in one call.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.fragment;

public interface TakeAndGoPaymentFinishFragment_GeneratedInjector {
  void injectTakeAndGoPaymentFinishFragment(TakeAndGoPaymentFinishFragment takeAndGoPaymentFinishFragment);
}
