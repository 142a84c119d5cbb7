/*
 * Declares the one method through which a component fills in a ProductFragment's injected fields.
 */
package pl.com.ralmetra.centauros.productV2.fragments;

public interface ProductFragment_GeneratedInjector {
  void injectProductFragment(ProductFragment unused);
}
