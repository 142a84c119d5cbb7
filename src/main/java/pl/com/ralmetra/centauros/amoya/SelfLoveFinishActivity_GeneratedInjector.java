/*
 * Declares the one method a component uses to inject SelfLoveFinishActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface SelfLoveFinishActivity_GeneratedInjector {
  void injectSelfLoveFinishActivity(SelfLoveFinishActivity selfLoveFinishActivity);
}
