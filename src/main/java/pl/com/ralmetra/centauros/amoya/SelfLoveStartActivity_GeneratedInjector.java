/*
 * Declares the one method a component uses to inject SelfLoveStartActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface SelfLoveStartActivity_GeneratedInjector {
  void injectSelfLoveStartActivity(SelfLoveStartActivity selfLoveStartActivity);
}
