/*
 * Declares the method Hilt calls to inject RossneEbookActivity's fields.
 */
package pl.com.ralmetra.centauros.rossne;

public interface RossneEbookActivity_GeneratedInjector {
  void injectRossneEbookActivity(RossneEbookActivity rossneEbookActivity);
}
