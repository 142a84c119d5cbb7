/*
 * Declares one method that injects dependencies into an AmoyaAllRitualsActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface AmoyaAllRitualsActivity_GeneratedInjector {
  void injectAmoyaAllRitualsActivity(AmoyaAllRitualsActivity amoyaAllRitualsActivity);
}
