/*
 * Declares the call the dependency graph uses to fill a FreeDeliveryFragment's injected fields.
 */
package pl.com.ralmetra.centauros.freeDelivery.fragment;

public interface FreeDeliveryFragment_GeneratedInjector {
  void injectFreeDeliveryFragment(FreeDeliveryFragment freeDeliveryFragment);
}
