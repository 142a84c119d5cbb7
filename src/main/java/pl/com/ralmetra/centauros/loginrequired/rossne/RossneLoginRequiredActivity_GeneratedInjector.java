/*
 * Declares the one method that injects dependencies into a RossneLoginRequiredActivity.
 */
package pl.com.ralmetra.centauros.loginrequired.rossne;

public interface RossneLoginRequiredActivity_GeneratedInjector {
  void injectRossneLoginRequiredActivity(RossneLoginRequiredActivity rossneLoginRequiredActivity);
}
