/*
 * Declares the one method a component uses to inject AmoyaRitualActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface AmoyaRitualActivity_GeneratedInjector {
  void injectAmoyaRitualActivity(AmoyaRitualActivity amoyaRitualActivity);
}
