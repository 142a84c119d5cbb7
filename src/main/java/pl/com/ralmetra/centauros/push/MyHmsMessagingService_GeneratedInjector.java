/*
 * Declares one entry point that injects a MyHmsMessagingService's dependencies.
 */
package pl.com.ralmetra.centauros.push;

public interface MyHmsMessagingService_GeneratedInjector {
  void injectMyHmsMessagingService(MyHmsMessagingService myHmsMessagingService);
}
