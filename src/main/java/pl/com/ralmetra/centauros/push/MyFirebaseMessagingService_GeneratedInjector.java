/*
 * Declares one entry point that injects a MyFirebaseMessagingService's dependencies.
 */
package pl.com.ralmetra.centauros.push;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
