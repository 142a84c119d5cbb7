/*
 * Declares the one method through which a CatalogV6Fragment instance receives its injected
 * dependencies.
 */
package pl.com.ralmetra.centauros.catalogV6.fragments;

public interface CatalogV6Fragment_GeneratedInjector {
  void injectCatalogV6Fragment(CatalogV6Fragment catalogV6Fragment);
}
