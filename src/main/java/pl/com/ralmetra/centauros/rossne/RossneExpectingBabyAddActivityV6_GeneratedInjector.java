/*
 * Declares the method Hilt calls to inject the fields of RossneExpectingBabyAddActivityV6.
 */
package pl.com.ralmetra.centauros.rossne;

public interface RossneExpectingBabyAddActivityV6_GeneratedInjector {
  void injectRossneExpectingBabyAddActivityV6(
      RossneExpectingBabyAddActivityV6 rossneExpectingBabyAddActivityV6);
}
