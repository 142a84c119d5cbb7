/*
 * Declares the method Hilt calls to fill the injected members of a ClickAndCollectHmsMapFragment
 * instance.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.fragment;

public interface ClickAndCollectHmsMapFragment_GeneratedInjector {
  void injectClickAndCollectHmsMapFragment(ClickAndCollectHmsMapFragment clickAndCollectHmsMapFragment);
}
