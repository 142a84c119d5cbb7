/*
 * Declares one method that receives a LoginService whose dependencies are to be injected.
 */
package pl.com.ralmetra.centauros.profile;

public interface LoginService_GeneratedInjector {
  void injectLoginService(LoginService loginService);
}
