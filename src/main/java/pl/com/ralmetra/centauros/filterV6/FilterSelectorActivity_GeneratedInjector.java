/*
 * Declares the call a component uses to inject fields into a FilterSelectorActivity.
 */
package pl.com.ralmetra.centauros.filterV6;

public interface FilterSelectorActivity_GeneratedInjector {
  void injectFilterSelectorActivity(FilterSelectorActivity filterSelectorActivity);
}
