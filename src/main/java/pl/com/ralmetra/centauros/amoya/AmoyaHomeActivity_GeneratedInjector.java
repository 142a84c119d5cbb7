/*
 * Declares one method that injects dependencies into an AmoyaHomeActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface AmoyaHomeActivity_GeneratedInjector {
  void injectAmoyaHomeActivity(AmoyaHomeActivity amoyaHomeActivity);
}
