/*
 * Declares one entry point that takes an RGoCsiActivity for member injection.
 */
package pl.com.ralmetra.centauros.customerSatisfaction;

public interface RGoCsiActivity_GeneratedInjector {
  void injectRGoCsiActivity(RGoCsiActivity rGoCsiActivity);
}
