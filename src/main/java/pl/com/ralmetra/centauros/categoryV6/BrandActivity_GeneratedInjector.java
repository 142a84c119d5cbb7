/*
 * Declares the single method that injects dependencies into a BrandActivity.
 */
package pl.com.ralmetra.centauros.categoryV6;

public interface BrandActivity_GeneratedInjector {
  void injectBrandActivity(BrandActivity brandActivity);
}
