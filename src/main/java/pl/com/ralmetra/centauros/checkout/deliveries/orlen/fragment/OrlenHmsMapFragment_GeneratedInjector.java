/*
 * Declares one method that injects dependencies into a given OrlenHmsMapFragment.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.orlen.fragment;

public interface OrlenHmsMapFragment_GeneratedInjector {
  void injectOrlenHmsMapFragment(OrlenHmsMapFragment orlenHmsMapFragment);
}
