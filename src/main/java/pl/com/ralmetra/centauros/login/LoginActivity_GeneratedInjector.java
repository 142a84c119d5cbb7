/*
 * Declares the method a Dagger component implements to inject a LoginActivity.
 */
package pl.com.ralmetra.centauros.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
