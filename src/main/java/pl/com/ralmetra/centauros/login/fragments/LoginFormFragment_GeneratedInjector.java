/*
 * Declares the method a Dagger component implements to inject a LoginFormFragment.
 */
package pl.com.ralmetra.centauros.login.fragments;

public interface LoginFormFragment_GeneratedInjector {
  void injectLoginFormFragment(LoginFormFragment loginFormFragment);
}
