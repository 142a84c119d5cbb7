/*
 * Hook through which a Dagger component fills LandingPageActivity's injected fields.
 */
package pl.com.ralmetra.centauros.deepLinkingWebView;

public interface LandingPageActivity_GeneratedInjector {
  void injectLandingPageActivity(LandingPageActivity landingPageActivity);
}
