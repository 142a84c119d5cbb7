/*
 * Declares the one method a component uses to inject AmoyaRecentylAddedContentActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface AmoyaRecentylAddedContentActivity_GeneratedInjector {
  void injectAmoyaRecentylAddedContentActivity(
      AmoyaRecentylAddedContentActivity amoyaRecentylAddedContentActivity);
}
