/*
 * Declares a single method that takes a SplashActivityV6 so its fields can be injected.
 */
package pl.com.ralmetra.centauros.splash;

public interface SplashActivityV6_GeneratedInjector {
    void injectSplashActivityV6(SplashActivityV6 splashActivity);
}
