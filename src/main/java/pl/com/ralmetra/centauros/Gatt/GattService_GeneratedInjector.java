/*
 * Single-method interface that takes a GattService instance to inject into.
 */
package pl.com.ralmetra.centauros.Gatt;

public interface GattService_GeneratedInjector {
  void injectGattService(GattService gattService);
}
