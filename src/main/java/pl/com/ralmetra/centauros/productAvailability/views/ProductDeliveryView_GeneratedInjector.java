/*
 * Declares the hook that injects dependencies into a ProductDeliveryView.
 */
package pl.com.ralmetra.centauros.productAvailability.views;

public interface ProductDeliveryView_GeneratedInjector {
  void injectProductDeliveryView(ProductDeliveryView productDeliveryView);
}
