/*
 * Declares the one method that injects dependencies into an InpostActivity.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.activity;

public interface InpostActivity_GeneratedInjector {
  void injectInpostActivity(InpostActivity inpostActivity);
}
