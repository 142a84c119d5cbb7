package pl.com.ralmetra.centauros.shoppingOffline.activity;

/**
 * Implemented by the DI component to field-inject a ShoppingOfflineOrderDetailsHistoryActivity.
 */
public interface ShoppingOfflineOrderDetailsHistoryActivity_GeneratedInjector {
  void injectShoppingOfflineOrderDetailsHistoryActivity(ShoppingOfflineOrderDetailsHistoryActivity shoppingOfflineOrderDetailsHistoryActivity);
}
