/*
 * Declares the one method a Dagger component implements to fill a
 * BottomDeliveryDetailsDialogFragment's injected fields.
 */
package pl.com.ralmetra.centauros.listplus.dialog;

public interface BottomDeliveryDetailsDialogFragment_GeneratedInjector {
  void injectBottomDeliveryDetailsDialogFragment(
      BottomDeliveryDetailsDialogFragment bottomDeliveryDetailsDialogFragment);
}
