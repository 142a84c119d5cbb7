package pl.com.ralmetra.centauros.takeAndGo.history.activity;

/**
 * Implemented by the DI component to field-inject a TakeAndGoOrderHistoryChangePaymentActivity.
 */
public interface TakeAndGoOrderHistoryChangePaymentActivity_GeneratedInjector {
  void injectTakeAndGoOrderHistoryChangePaymentActivity(TakeAndGoOrderHistoryChangePaymentActivity takeAndGoOrderHistoryChangePaymentActivity);
}
