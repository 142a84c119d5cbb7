/*
 * Declares the method that injects dependencies into a ScannerQRCodeActivity.
 */
package pl.com.ralmetra.centauros.scannerQr.activity;

public interface ScannerQRCodeActivity_GeneratedInjector {
  void injectScannerQRCodeActivity(ScannerQRCodeActivity scannerQRCodeActivity);
}
