/*
 * Declares the one call that fills OrderDetailsActivity's injected members.
 */
package pl.com.ralmetra.centauros.order.activity;

public interface OrderDetailsActivity_GeneratedInjector {
  void injectOrderDetailsActivity(OrderDetailsActivity orderDetailsActivity);
}
