/*
 * Declares the single method that injects dependencies into a BrandZoneActivity.
 */
package pl.com.ralmetra.centauros.categoryV6;

public interface BrandZoneActivity_GeneratedInjector {
  void injectBrandZoneActivity(BrandZoneActivity brandZoneActivity);
}
