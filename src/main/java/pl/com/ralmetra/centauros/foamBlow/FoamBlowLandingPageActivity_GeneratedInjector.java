/*
 * Declares the call a component uses to inject fields into a FoamBlowLandingPageActivity.
 */
package pl.com.ralmetra.centauros.foamBlow;

public interface FoamBlowLandingPageActivity_GeneratedInjector {
  void injectFoamBlowLandingPageActivity(FoamBlowLandingPageActivity foamBlowLandingPageActivity);
}
