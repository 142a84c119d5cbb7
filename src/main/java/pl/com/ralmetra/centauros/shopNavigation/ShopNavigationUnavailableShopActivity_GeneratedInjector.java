/*
 * Declares the one method an injector component uses to fill the unavailable-shop activity.
 */
package pl.com.ralmetra.centauros.shopNavigation;

public interface ShopNavigationUnavailableShopActivity_GeneratedInjector {
  void injectShopNavigationUnavailableShopActivity(
      ShopNavigationUnavailableShopActivity shopNavigationUnavailableShopActivity);
}
