/*
 * Declares the one method a component uses to inject AmoyaOnboardingActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface AmoyaOnboardingActivity_GeneratedInjector {
  void injectAmoyaOnboardingActivity(AmoyaOnboardingActivity amoyaOnboardingActivity);
}
