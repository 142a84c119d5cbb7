/*
 * Declares the one method that injects dependencies into a given InitialRalmetraGoActivity.
 */
package pl.com.ralmetra.centauros.ralmetraGo;

public interface InitialRalmetraGoActivity_GeneratedInjector {
  void injectInitialRalmetraGoActivity(InitialRalmetraGoActivity initialRalmetraGoActivity);
}
