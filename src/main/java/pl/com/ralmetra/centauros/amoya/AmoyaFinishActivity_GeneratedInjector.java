/*
 * Declares one method that injects dependencies into an AmoyaFinishActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface AmoyaFinishActivity_GeneratedInjector {
  void injectAmoyaFinishActivity(AmoyaFinishActivity amoyaFinishActivity);
}
