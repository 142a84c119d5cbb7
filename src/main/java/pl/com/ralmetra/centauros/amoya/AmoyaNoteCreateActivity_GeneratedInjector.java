/*
 * Declares one method that injects dependencies into an AmoyaNoteCreateActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface AmoyaNoteCreateActivity_GeneratedInjector {
  void injectAmoyaNoteCreateActivity(AmoyaNoteCreateActivity amoyaNoteCreateActivity);
}
