package pl.com.ralmetra.centauros.takeAndGo.history.fragment;

/**
 * Implemented by the DI component to field-inject a TakeAndGoOrderHistoryDetailsFragment.
 */
public interface TakeAndGoOrderHistoryDetailsFragment_GeneratedInjector {
  void injectTakeAndGoOrderHistoryDetailsFragment(TakeAndGoOrderHistoryDetailsFragment takeAndGoOrderHistoryDetailsFragment);
}
