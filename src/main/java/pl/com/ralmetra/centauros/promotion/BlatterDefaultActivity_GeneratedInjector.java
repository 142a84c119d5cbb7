/*
 * Declares one entry point that injects a BlatterDefaultActivity's dependencies.
 */
package pl.com.ralmetra.centauros.promotion;

public interface BlatterDefaultActivity_GeneratedInjector {
  void injectBlatterDefaultActivity(BlatterDefaultActivity blatterDefaultActivity);
}
