/*
 * Declares the method a Dagger component implements to inject a BasketLoginRequiredActivity.
 */
package pl.com.ralmetra.centauros.loginrequired.basket;

public interface BasketLoginRequiredActivity_GeneratedInjector {
  void injectBasketLoginRequiredActivity(BasketLoginRequiredActivity basketLoginRequiredActivity);
}
