/*
 * Declares the one method that injects dependencies into an InpostHmsMapFragment.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.fragment;

public interface InpostHmsMapFragment_GeneratedInjector {
  void injectInpostHmsMapFragment(InpostHmsMapFragment inpostHmsMapFragment);
}
