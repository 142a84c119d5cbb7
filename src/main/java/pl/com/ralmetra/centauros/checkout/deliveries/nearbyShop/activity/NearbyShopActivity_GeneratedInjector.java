/*
 * Declares the one method that injects dependencies into a NearbyShopActivity.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.activity;

public interface NearbyShopActivity_GeneratedInjector {
  void injectNearbyShopActivity(NearbyShopActivity nearbyShopActivity);
}
