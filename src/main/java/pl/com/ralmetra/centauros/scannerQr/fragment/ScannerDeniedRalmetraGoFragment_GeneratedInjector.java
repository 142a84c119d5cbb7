/*
 * Declares the single method that injects dependencies into this package's scanner-denied
 * fragment.
 */
package pl.com.ralmetra.centauros.scannerQr.fragment;

public interface ScannerDeniedRalmetraGoFragment_GeneratedInjector {
  void injectScannerDeniedRalmetraGoFragment(ScannerDeniedRalmetraGoFragment scannerDeniedRalmetraGoFragment);
}
