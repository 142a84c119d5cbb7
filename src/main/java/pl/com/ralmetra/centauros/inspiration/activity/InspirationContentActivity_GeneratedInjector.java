/*
 * Declares one method that takes an InspirationContentActivity so its dependencies can be injected
 * into it.
 */
package pl.com.ralmetra.centauros.inspiration.activity;

public interface InspirationContentActivity_GeneratedInjector {
  void injectInspirationContentActivity(InspirationContentActivity inspirationContentActivity);
}
