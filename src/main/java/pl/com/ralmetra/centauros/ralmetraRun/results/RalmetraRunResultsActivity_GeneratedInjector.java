/*
 * Declares the one method used to inject dependencies into a RalmetraRunResultsActivity.
 */
package pl.com.ralmetra.centauros.ralmetraRun.results;

public interface RalmetraRunResultsActivity_GeneratedInjector {
  void injectRalmetraRunResultsActivity(RalmetraRunResultsActivity ralmetraRunResultsActivity);
}
