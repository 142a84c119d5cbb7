/*
 * Declares the one method a component uses to inject AmoyaWelcomeActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface AmoyaWelcomeActivity_GeneratedInjector {
  void injectAmoyaWelcomeActivity(AmoyaWelcomeActivity amoyaWelcomeActivity);
}
