/*
 * Declares the method Hilt calls to fill the injected members of a ClickAndCollectActivity.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.activity;

public interface ClickAndCollectActivity_GeneratedInjector {
  void injectClickAndCollectActivity(ClickAndCollectActivity clickAndCollectActivity);
}
