/*
 * Declares one method that injects dependencies into a given OrlenActivity.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.orlen.activity;

public interface OrlenActivity_GeneratedInjector {
  void injectOrlenActivity(OrlenActivity orlenActivity);
}
