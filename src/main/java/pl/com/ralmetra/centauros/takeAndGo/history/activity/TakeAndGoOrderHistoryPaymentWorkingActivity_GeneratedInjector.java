package pl.com.ralmetra.centauros.takeAndGo.history.activity;

/**
 * Implemented by the DI component to field-inject a TakeAndGoOrderHistoryPaymentWorkingActivity.
 */
public interface TakeAndGoOrderHistoryPaymentWorkingActivity_GeneratedInjector {
  void injectTakeAndGoOrderHistoryPaymentWorkingActivity(TakeAndGoOrderHistoryPaymentWorkingActivity takeAndGoOrderHistoryPaymentWorkingActivity);
}
