/*
 * Declares the hook through which Dagger fills a DeepLinkingActivity's injected fields.
 */
package pl.com.ralmetra.centauros.deepLinking;

public interface DeepLinkingActivity_GeneratedInjector {
  void injectDeepLinkingActivity(DeepLinkingActivity deepLinkingActivity);
}
