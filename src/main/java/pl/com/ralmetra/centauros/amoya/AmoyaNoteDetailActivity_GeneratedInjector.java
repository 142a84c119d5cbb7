/*
 * Declares one method that injects dependencies into an AmoyaNoteDetailActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface AmoyaNoteDetailActivity_GeneratedInjector {
  void injectAmoyaNoteDetailActivity(AmoyaNoteDetailActivity amoyaNoteDetailActivity);
}
