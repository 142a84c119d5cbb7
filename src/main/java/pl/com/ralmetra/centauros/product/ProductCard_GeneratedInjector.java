/*
 * Declares one method that takes a ProductCard to supply its dependencies.
 */
package pl.com.ralmetra.centauros.product;

public interface ProductCard_GeneratedInjector {
  void injectProductCard(ProductCard productCard);
}
