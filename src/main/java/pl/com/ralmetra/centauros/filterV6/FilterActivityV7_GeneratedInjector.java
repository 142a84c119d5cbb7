/*
 * Declares the call a component uses to inject fields into a FilterActivityV7.
 */
package pl.com.ralmetra.centauros.filterV6;

public interface FilterActivityV7_GeneratedInjector {
  void injectFilterActivityV7(FilterActivityV7 filterActivityV7);
}
