/*
 * Declares the method through which LandingScreenActivity receives its injected fields.
 */
package pl.com.ralmetra.centauros.landing;

public interface LandingScreenActivity_GeneratedInjector {
  void injectLandingScreenActivity(LandingScreenActivity landingScreenActivity);
}
