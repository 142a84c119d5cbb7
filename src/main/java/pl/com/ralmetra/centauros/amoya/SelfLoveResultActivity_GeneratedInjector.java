/*
 * Declares the one method a component uses to inject SelfLoveResultActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface SelfLoveResultActivity_GeneratedInjector {
  void injectSelfLoveResultActivity(SelfLoveResultActivity selfLoveResultActivity);
}
