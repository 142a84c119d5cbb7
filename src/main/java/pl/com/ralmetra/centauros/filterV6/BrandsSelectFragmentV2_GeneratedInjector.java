/*
 * Declares the call a component uses to inject fields into a BrandsSelectFragmentV2.
 */
package pl.com.ralmetra.centauros.filterV6;

public interface BrandsSelectFragmentV2_GeneratedInjector {
  void injectBrandsSelectFragmentV2(BrandsSelectFragmentV2 brandsSelectFragmentV2);
}
