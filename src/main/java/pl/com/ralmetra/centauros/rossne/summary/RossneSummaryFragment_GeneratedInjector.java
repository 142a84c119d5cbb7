/*
 * Declares one method that takes a RossneSummaryFragment so its dependencies can be injected.
 */
package pl.com.ralmetra.centauros.rossne.summary;

public interface RossneSummaryFragment_GeneratedInjector {
  void injectRossneSummaryFragment(RossneSummaryFragment rossneSummaryFragment);
}
