/*
 * Declares the one method that injects dependencies into a ShopLoginRequiredActivity.
 */
package pl.com.ralmetra.centauros.loginrequired.shop;

public interface ShopLoginRequiredActivity_GeneratedInjector {
  void injectShopLoginRequiredActivity(ShopLoginRequiredActivity shopLoginRequiredActivity);
}
