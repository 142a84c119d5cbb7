/*
 * Declares the single method through which TakeAndGoVerificationAgeFragment gets its fields
 * injected.
 */
package pl.com.ralmetra.centauros.takeAndGo.personal.fragment;

public interface TakeAndGoVerificationAgeFragment_GeneratedInjector {
  void injectTakeAndGoVerificationAgeFragment(TakeAndGoVerificationAgeFragment takeAndGoVerificationAgeFragment);
}
