/*
 * Declares the method that fills a BleNativeScanService's injected fields.
 */
package pl.com.ralmetra.centauros.ble;

public interface BleNativeScanService_GeneratedInjector {
  void injectBleNativeScanService(BleNativeScanService bleNativeScanService);
}
