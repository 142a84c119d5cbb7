/*
 * Declares one method that injects dependencies into a given CsrPointsCongratsActivity.
 */
package pl.com.ralmetra.centauros.csr;

public interface CsrPointsCongratsActivity_GeneratedInjector {
  void injectCsrPointsCongratsActivity(CsrPointsCongratsActivity csrPointsCongratsActivity);
}
