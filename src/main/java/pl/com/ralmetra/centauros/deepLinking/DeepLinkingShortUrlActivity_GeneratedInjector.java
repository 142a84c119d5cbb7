/*
 * Declares the hook through which Dagger fills a DeepLinkingShortUrlActivity's injected fields.
 */
package pl.com.ralmetra.centauros.deepLinking;

public interface DeepLinkingShortUrlActivity_GeneratedInjector {
  void injectDeepLinkingShortUrlActivity(DeepLinkingShortUrlActivity deepLinkingShortUrlActivity);
}
