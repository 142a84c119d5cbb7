package pl.com.ralmetra.centauros.takeAndGo.history.fragment;

/**
 * Implemented by the DI component to field-inject a TakeAndGoOrderHistoryPaymentFailFragment.
 */
public interface TakeAndGoOrderHistoryPaymentFailFragment_GeneratedInjector {
  void injectTakeAndGoOrderHistoryPaymentFailFragment(TakeAndGoOrderHistoryPaymentFailFragment takeAndGoOrderHistoryPaymentFailFragment);
}
