/*
 * Declares the one method that injects dependencies into a given RalmetraGoActivity.
 */
package pl.com.ralmetra.centauros.ralmetraGo;

public interface RalmetraGoActivity_GeneratedInjector {
  void injectRalmetraGoActivity(RalmetraGoActivity ralmetraGoActivity);
}
