/*
 * Declares one method that injects dependencies into an AmoyaEmotionsActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface AmoyaEmotionsActivity_GeneratedInjector {
  void injectAmoyaEmotionsActivity(AmoyaEmotionsActivity amoyaEmotionsActivity);
}
