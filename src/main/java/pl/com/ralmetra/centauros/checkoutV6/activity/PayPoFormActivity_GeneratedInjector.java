/*
 * Declares the hook through which injected dependencies are set on a PayPoFormActivity.
 */
package pl.com.ralmetra.centauros.checkoutV6.activity;

public interface PayPoFormActivity_GeneratedInjector {
  void injectPayPoFormActivity(PayPoFormActivity payPoFormActivity);
}
