/*
 * Declares one method that takes a SearchActivityV6 for injection.
 */
package pl.com.ralmetra.centauros.searchV6;

public interface SearchActivityV6_GeneratedInjector {
  void injectSearchActivityV6(SearchActivityV6 searchActivityV6);
}
