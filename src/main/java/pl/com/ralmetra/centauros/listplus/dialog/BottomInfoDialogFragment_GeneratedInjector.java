/*
 * Declares the method a Dagger component implements to inject a BottomInfoDialogFragment.
 */
package pl.com.ralmetra.centauros.listplus.dialog;

public interface BottomInfoDialogFragment_GeneratedInjector {
  void injectBottomInfoDialogFragment(BottomInfoDialogFragment bottomInfoDialogFragment);
}
