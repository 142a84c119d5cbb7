/*
 * Declares the hook that performs field injection into the near-product activity.
 */
package pl.com.ralmetra.centauros.shopNavigation;

public interface ShopNavigationNearProductActivity_GeneratedInjector {
  void injectShopNavigationNearProductActivity(
      ShopNavigationNearProductActivity shopNavigationNearProductActivity);
}
