/*
 * Declares the hook that injects dependencies into a ProductAvailabilityView.
 */
package pl.com.ralmetra.centauros.productAvailability.views;

public interface ProductAvailabilityView_GeneratedInjector {
  void injectProductAvailabilityView(ProductAvailabilityView productAvailabilityView);
}
