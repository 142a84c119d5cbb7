/*
 * Declares the one method through which an implementer fills a RossneProfileActivity's injected
 * fields.
 */
package pl.com.ralmetra.centauros.rossne2;

public interface RossneProfileActivity_GeneratedInjector {
  void injectRossneProfileActivity(RossneProfileActivity RossneProfileActivity);
}
