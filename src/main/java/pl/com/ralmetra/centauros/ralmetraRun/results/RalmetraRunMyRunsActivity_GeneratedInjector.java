/*
 * Declares the one method used to inject dependencies into a RalmetraRunMyRunsActivity.
 */
package pl.com.ralmetra.centauros.ralmetraRun.results;

public interface RalmetraRunMyRunsActivity_GeneratedInjector {
  void injectRalmetraRunMyRunsActivity(RalmetraRunMyRunsActivity ralmetraRunMyRunsActivity);
}
