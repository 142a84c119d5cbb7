/*
 * Declares the Hilt member-injection hook for BasketMoreOptionProductDialog.
 */
package pl.com.ralmetra.centauros.basket.dialogs;

public interface BasketMoreOptionProductDialog_GeneratedInjector {
  void injectBasketMoreOptionProductDialog(
      BasketMoreOptionProductDialog basketMoreOptionProductDialog);
}
