/*
 * Declares one method that injects dependencies into a BarcodeWidget instance.
 */
package pl.com.ralmetra.centauros.widget;

public interface BarcodeWidget_GeneratedInjector {
  void injectBarcodeWidget(BarcodeWidget barcodeWidget);
}
