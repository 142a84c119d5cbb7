/*
 * Declares the method Hilt calls to fill the injected members of a DhlPointsActivity.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.activity;

public interface DhlPointsActivity_GeneratedInjector {
  void injectDhlPointsActivity(DhlPointsActivity dhlPointsActivity);
}
