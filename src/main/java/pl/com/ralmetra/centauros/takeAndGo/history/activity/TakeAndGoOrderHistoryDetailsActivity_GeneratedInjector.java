package pl.com.ralmetra.centauros.takeAndGo.history.activity;

/**
 * Implemented by the DI component to field-inject a TakeAndGoOrderHistoryDetailsActivity.
 */
public interface TakeAndGoOrderHistoryDetailsActivity_GeneratedInjector {
  void injectTakeAndGoOrderHistoryDetailsActivity(TakeAndGoOrderHistoryDetailsActivity takeAndGoOrderHistoryDetailsActivity);
}
