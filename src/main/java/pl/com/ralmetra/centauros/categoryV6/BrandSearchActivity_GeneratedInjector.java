/*
 * Declares the single method that injects dependencies into a BrandSearchActivity.
 */
package pl.com.ralmetra.centauros.categoryV6;

public interface BrandSearchActivity_GeneratedInjector {
  void injectBrandSearchActivity(BrandSearchActivity brandSearchActivity);
}
