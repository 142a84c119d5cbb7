/*
 * Declares the call the dependency graph uses to fill a FreeDeliveryActivity's injected fields.
 */
package pl.com.ralmetra.centauros.freeDelivery.activity;

public interface FreeDeliveryActivity_GeneratedInjector {
  void injectFreeDeliveryActivity(FreeDeliveryActivity freeDeliveryActivity);
}
