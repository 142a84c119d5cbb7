/*
 * Declares the one method an injector component uses to fill the product search activity.
 */
package pl.com.ralmetra.centauros.shopNavigation;

public interface ShopNavigationSearchProductActivity_GeneratedInjector {
  void injectShopNavigationSearchProductActivity(
      ShopNavigationSearchProductActivity shopNavigationSearchProductActivity);
}
