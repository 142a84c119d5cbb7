package pl.com.ralmetra.centauros.takeAndGo.history.activity;

/**
 * Implemented by the DI component to field-inject a TakeAndGoOrderHistoryBlikCodeActivity.
 */
public interface TakeAndGoOrderHistoryBlikCodeActivity_GeneratedInjector {
  void injectTakeAndGoOrderHistoryBlikCodeActivity(TakeAndGoOrderHistoryBlikCodeActivity takeAndGoOrderHistoryBlikCodeActivity);
}
