/*
 * One component method that fills a SearchSuggestedFragment's injected fields.
 */
package pl.com.ralmetra.centauros.suggestion;

public interface SearchSuggestedFragment_GeneratedInjector {
  void injectSearchSuggestedFragment(SearchSuggestedFragment searchSuggestedFragment);
}
