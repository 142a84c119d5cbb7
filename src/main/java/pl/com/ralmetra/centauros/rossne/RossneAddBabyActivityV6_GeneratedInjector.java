/*
 * Declares the method Hilt calls to inject RossneAddBabyActivityV6's fields.
 */
package pl.com.ralmetra.centauros.rossne;

public interface RossneAddBabyActivityV6_GeneratedInjector {
  void injectRossneAddBabyActivityV6(RossneAddBabyActivityV6 rossneAddBabyActivityV6);
}
