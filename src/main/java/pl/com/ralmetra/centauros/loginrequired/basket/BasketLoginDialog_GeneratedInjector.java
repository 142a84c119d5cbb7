/*
 * Declares the method a Dagger component implements to inject a BasketLoginDialog.
 */
package pl.com.ralmetra.centauros.loginrequired.basket;

public interface BasketLoginDialog_GeneratedInjector {
  void injectBasketLoginDialog(BasketLoginDialog basketLoginDialog);
}
