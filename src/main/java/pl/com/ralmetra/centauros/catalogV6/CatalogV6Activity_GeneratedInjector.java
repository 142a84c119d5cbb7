/*
 * Declares the method through which Dagger injects dependencies into CatalogV6Activity.
 */
package pl.com.ralmetra.centauros.catalogV6;

public interface CatalogV6Activity_GeneratedInjector {
  void injectCatalogV6Activity(CatalogV6Activity catalogV6Activity);
}
