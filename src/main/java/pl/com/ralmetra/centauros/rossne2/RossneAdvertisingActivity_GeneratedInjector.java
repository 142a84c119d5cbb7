/*
 * Declares the one method through which an implementer fills a RossneAdvertisingActivity's
 * injected fields.
 */
package pl.com.ralmetra.centauros.rossne2;

public interface RossneAdvertisingActivity_GeneratedInjector {
  void injectRossneAdvertisingActivity(RossneAdvertisingActivity RossneAdvertisingActivity);
}
