/*
 * Declares the member-injection callback for ShopNavigationMapActivity.
 */
package pl.com.ralmetra.centauros.shopNavigation.map;

public interface ShopNavigationMapActivity_GeneratedInjector {
  void injectShopNavigationMapActivity(ShopNavigationMapActivity shopNavigationMapActivity);
}
