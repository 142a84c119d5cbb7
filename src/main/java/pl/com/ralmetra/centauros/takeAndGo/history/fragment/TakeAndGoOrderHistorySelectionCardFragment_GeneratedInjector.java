package pl.com.ralmetra.centauros.takeAndGo.history.fragment;

/**
 * Implemented by the DI component to field-inject a TakeAndGoOrderHistorySelectionCardFragment.
 */
public interface TakeAndGoOrderHistorySelectionCardFragment_GeneratedInjector {
  void injectTakeAndGoOrderHistorySelectionCardFragment(TakeAndGoOrderHistorySelectionCardFragment takeAndGoOrderHistorySelectionCardFragment);
}
