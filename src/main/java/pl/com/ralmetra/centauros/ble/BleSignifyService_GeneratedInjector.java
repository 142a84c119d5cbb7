/*
 * Declares the method that fills a BleSignifyService's injected fields.
 */
package pl.com.ralmetra.centauros.ble;

public interface BleSignifyService_GeneratedInjector {
  void injectBleSignifyService(BleSignifyService bleSignifyService);
}
