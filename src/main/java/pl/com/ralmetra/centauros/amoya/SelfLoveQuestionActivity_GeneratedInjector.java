/*
 * Declares the one method a component uses to inject SelfLoveQuestionActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface SelfLoveQuestionActivity_GeneratedInjector {
  void injectSelfLoveQuestionActivity(SelfLoveQuestionActivity selfLoveQuestionActivity);
}
