/*
 * Lets a Dagger component inject dependencies into a given CheckoutActivity.
 */
package pl.com.ralmetra.centauros.checkout.activity;

public interface CheckoutActivity_GeneratedInjector {
  void injectCheckoutActivity(CheckoutActivity checkoutActivity);
}
