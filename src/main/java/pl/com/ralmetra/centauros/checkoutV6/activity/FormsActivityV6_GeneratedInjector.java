/*
 * Declares the hook through which injected dependencies are set on a FormsActivityV6.
 */
package pl.com.ralmetra.centauros.checkoutV6.activity;

public interface FormsActivityV6_GeneratedInjector {
  void injectFormsActivityV6(FormsActivityV6 formsActivityV6);
}
