/*
 * Declares the one entry point that fills a ScannerRGoActivity's injected fields.
 */
package pl.com.ralmetra.centauros.scanner;

public interface ScannerRGoActivity_GeneratedInjector {
  void injectScannerRGoActivity(ScannerRGoActivity scannerRGoActivity);
}
