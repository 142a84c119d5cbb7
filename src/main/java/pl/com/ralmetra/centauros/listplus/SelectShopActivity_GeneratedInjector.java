/*
 * Declares the method through which SelectShopActivity receives its injected fields.
 */
package pl.com.ralmetra.centauros.listplus;

public interface SelectShopActivity_GeneratedInjector {
  void injectSelectShopActivity(SelectShopActivity selectShopActivity);
}
