/*
 * Declares the method Hilt calls to inject SelectShopActivity's fields.
 */
package pl.com.ralmetra.centauros.ralmetraRun.selectShop;

public interface SelectShopActivity_GeneratedInjector {
  void injectSelectShopActivity(SelectShopActivity selectShopActivity);
}
