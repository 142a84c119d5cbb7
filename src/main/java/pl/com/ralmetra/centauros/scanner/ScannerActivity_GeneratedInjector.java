/*
 * Declares the one entry point that fills a ScannerActivity's injected fields.
 */
package pl.com.ralmetra.centauros.scanner;

public interface ScannerActivity_GeneratedInjector {
  void injectScannerActivity(ScannerActivity scannerActivity);
}
