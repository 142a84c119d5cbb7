/*
 * Declares the one hook through which a ProductAvailabilityFragmentNew receives its dependencies.
 */
package pl.com.ralmetra.centauros.productAvailability.fragments;

public interface ProductAvailabilityFragmentNew_GeneratedInjector {
  void injectProductAvailabilityFragmentNew(
      ProductAvailabilityFragmentNew productAvailabilityFragmentNew);
}
