/*
 * Declares the hook that injects dependencies into a ProductMoreInfoActivity.
 */
package pl.com.ralmetra.centauros.productV2;

public interface ProductMoreInfoActivity_GeneratedInjector {
  void injectProductMoreInfoActivity(ProductMoreInfoActivity productMoreInfoActivity);
}
