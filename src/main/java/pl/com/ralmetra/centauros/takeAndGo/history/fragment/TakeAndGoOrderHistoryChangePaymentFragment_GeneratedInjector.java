package pl.com.ralmetra.centauros.takeAndGo.history.fragment;

/**
 * Implemented by the DI component to field-inject a TakeAndGoOrderHistoryChangePaymentFragment.
 */
public interface TakeAndGoOrderHistoryChangePaymentFragment_GeneratedInjector {
  void injectTakeAndGoOrderHistoryChangePaymentFragment(TakeAndGoOrderHistoryChangePaymentFragment takeAndGoOrderHistoryChangePaymentFragment);
}
