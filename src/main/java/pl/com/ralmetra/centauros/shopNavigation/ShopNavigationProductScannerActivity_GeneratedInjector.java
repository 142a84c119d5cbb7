/*
 * Declares the one method an injector component uses to fill the product scanner activity.
 */
package pl.com.ralmetra.centauros.shopNavigation;

public interface ShopNavigationProductScannerActivity_GeneratedInjector {
  void injectShopNavigationProductScannerActivity(
      ShopNavigationProductScannerActivity shopNavigationProductScannerActivity);
}
