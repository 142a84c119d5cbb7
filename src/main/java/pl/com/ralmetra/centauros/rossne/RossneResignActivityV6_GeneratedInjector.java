/*
 * Declares the method Hilt calls to inject RossneResignActivityV6's fields.
 */
package pl.com.ralmetra.centauros.rossne;

public interface RossneResignActivityV6_GeneratedInjector {
  void injectRossneResignActivityV6(RossneResignActivityV6 rossneResignActivityV6);
}
