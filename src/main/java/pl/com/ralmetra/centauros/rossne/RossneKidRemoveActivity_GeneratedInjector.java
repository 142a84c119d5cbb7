/*
 * Declares the method Hilt calls to inject RossneKidRemoveActivity's fields.
 */
package pl.com.ralmetra.centauros.rossne;

public interface RossneKidRemoveActivity_GeneratedInjector {
  void injectRossneKidRemoveActivity(RossneKidRemoveActivity rossneKidRemoveActivity);
}
