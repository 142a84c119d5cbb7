/*
 * Declares the method Hilt calls to inject RossneChangeStatusActivityV6's fields.
 */
package pl.com.ralmetra.centauros.rossne;

public interface RossneChangeStatusActivityV6_GeneratedInjector {
  void injectRossneChangeStatusActivityV6(
      RossneChangeStatusActivityV6 rossneChangeStatusActivityV6);
}
