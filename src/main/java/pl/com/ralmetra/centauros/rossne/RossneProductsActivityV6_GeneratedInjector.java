/*
 * Declares the method Hilt calls to inject RossneProductsActivityV6's fields.
 */
package pl.com.ralmetra.centauros.rossne;

public interface RossneProductsActivityV6_GeneratedInjector {
  void injectRossneProductsActivityV6(RossneProductsActivityV6 rossneProductsActivityV6);
}
