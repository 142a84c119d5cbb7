package pl.com.ralmetra.centauros.takeAndGo.history.activity;

/**
 * Implemented by the DI component to field-inject a TakeAndGoOrderHistoryCardSelectionActivity.
 */
public interface TakeAndGoOrderHistoryCardSelectionActivity_GeneratedInjector {
  void injectTakeAndGoOrderHistoryCardSelectionActivity(TakeAndGoOrderHistoryCardSelectionActivity takeAndGoOrderHistoryCardSelectionActivity);
}
