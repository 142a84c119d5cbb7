/*
 * Hook through which a Dagger component fills ShopsActivity's injected fields.
 */
package pl.com.ralmetra.centauros.delivery;

public interface ShopsActivity_GeneratedInjector {
  void injectShopsActivity(ShopsActivity aDeliveryActivity);
}
