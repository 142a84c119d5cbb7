/*
 * Declares one entry point that takes an NpsActivity for member injection.
 */
package pl.com.ralmetra.centauros.customerSatisfaction;

public interface NpsActivity_GeneratedInjector {
  void injectNpsActivity(NpsActivity npsActivity);
}
