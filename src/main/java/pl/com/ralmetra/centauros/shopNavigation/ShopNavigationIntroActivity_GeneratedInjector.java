/*
 * Declares the hook that performs field injection into the intro activity.
 */
package pl.com.ralmetra.centauros.shopNavigation;

public interface ShopNavigationIntroActivity_GeneratedInjector {
  void injectShopNavigationIntroActivity(ShopNavigationIntroActivity shopNavigationIntroActivity);
}
