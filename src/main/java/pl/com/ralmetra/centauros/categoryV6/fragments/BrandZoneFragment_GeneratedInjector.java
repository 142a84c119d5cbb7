/*
 * Lets a Dagger component inject dependencies into a given BrandZoneFragment.
 */
package pl.com.ralmetra.centauros.categoryV6.fragments;

public interface BrandZoneFragment_GeneratedInjector {
  void injectBrandZoneFragment(BrandZoneFragment brandZoneFragment);
}
