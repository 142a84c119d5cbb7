package pl.com.ralmetra.centauros.shoppingOffline.fragment;

/**
 * Implemented by the DI component to field-inject a ShoppingOfflineOrderDetailsHistoryFragment.
 */
public interface ShoppingOfflineOrderDetailsHistoryFragment_GeneratedInjector {
  void injectShoppingOfflineOrderDetailsHistoryFragment(ShoppingOfflineOrderDetailsHistoryFragment shoppingOfflineOrderDetailsHistoryFragment);
}
