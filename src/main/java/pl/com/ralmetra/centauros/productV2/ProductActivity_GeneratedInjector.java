/*
 * Declares the hook that injects dependencies into a ProductActivity.
 */
package pl.com.ralmetra.centauros.productV2;

public interface ProductActivity_GeneratedInjector {
  void injectProductActivity(ProductActivity productActivity);
}
