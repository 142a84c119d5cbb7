/*
 * A component implementing this fills the given TakeAndGoPayUConfirmationFragment's injected
 * fields in one call.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.fragment;

public interface TakeAndGoPayUConfirmationFragment_GeneratedInjector {
  void injectTakeAndGoPayUConfirmationFragment(TakeAndGoPayUConfirmationFragment takeAndGoPayUConfirmationFragment);
}
