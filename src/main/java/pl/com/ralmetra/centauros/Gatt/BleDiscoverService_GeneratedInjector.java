/*
 * Single-method interface that takes a BleDiscoverService instance to inject into.
 */
package pl.com.ralmetra.centauros.Gatt;

public interface BleDiscoverService_GeneratedInjector {
  void injectBleDiscoverService(BleDiscoverService bleDiscoverService);
}
