/*
 * Declares the single call that fills LinkAccountLoadingActivity's injected members.
 */
package pl.com.ralmetra.centauros.ralmetraClub;

public interface LinkAccountLoadingActivity_GeneratedInjector {
  void injectLinkAccountLoadingActivity(LinkAccountLoadingActivity linkAccountLoadingActivity);
}
