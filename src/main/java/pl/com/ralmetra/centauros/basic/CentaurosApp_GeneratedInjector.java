/*
 * Lets the singleton component fill a CentaurosApp's injected fields.
 */
package pl.com.ralmetra.centauros.basic;

public interface CentaurosApp_GeneratedInjector {
  void injectCentaurosApp(CentaurosApp centaurosApp);
}
