/*
 * Declares the hook that performs field injection into the GPS activity.
 */
package pl.com.ralmetra.centauros.shopNavigation.gps;

public interface ShopNavigationGpsActivity_GeneratedInjector {
  void injectShopNavigationGpsActivity(ShopNavigationGpsActivity shopNavigationGpsActivity);
}
