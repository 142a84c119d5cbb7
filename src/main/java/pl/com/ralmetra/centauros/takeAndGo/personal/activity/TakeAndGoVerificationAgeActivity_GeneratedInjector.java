/*
 * Declares the single method through which TakeAndGoVerificationAgeActivity gets its fields
 * injected.
 */
package pl.com.ralmetra.centauros.takeAndGo.personal.activity;

public interface TakeAndGoVerificationAgeActivity_GeneratedInjector {
  void injectTakeAndGoVerificationAgeActivity(TakeAndGoVerificationAgeActivity takeAndGoVerificationAgeActivity);
}
