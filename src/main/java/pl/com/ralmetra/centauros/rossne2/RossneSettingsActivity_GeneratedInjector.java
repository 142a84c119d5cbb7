/*
 * Declares the one method through which an implementer fills a RossneSettingsActivity's injected
 * fields.
 */
package pl.com.ralmetra.centauros.rossne2;

public interface RossneSettingsActivity_GeneratedInjector {
  void injectRossneSettingsActivity(RossneSettingsActivity RossneSettingsActivity);
}
