/*
 * Declares one method that injects dependencies into an AmoyaCategoryActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface AmoyaCategoryActivity_GeneratedInjector {
  void injectAmoyaCategoryActivity(AmoyaCategoryActivity amoyaCategoryActivity);
}
