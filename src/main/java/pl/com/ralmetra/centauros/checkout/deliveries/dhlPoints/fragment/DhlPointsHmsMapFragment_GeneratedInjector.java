/*
 * Declares the method Hilt calls to fill the injected members of a DhlPointsHmsMapFragment.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.fragment;

public interface DhlPointsHmsMapFragment_GeneratedInjector {
  void injectDhlPointsHmsMapFragment(DhlPointsHmsMapFragment dhlPointsHmsMapFragment);
}
