/*
 * Declares the method Hilt calls to inject SelectShopHmsMapFragment's fields.
 */
package pl.com.ralmetra.centauros.ralmetraRun.selectShop;

public interface SelectShopHmsMapFragment_GeneratedInjector {
  void injectSelectShopHmsMapFragment(SelectShopHmsMapFragment selectShopMapFragment);
}
