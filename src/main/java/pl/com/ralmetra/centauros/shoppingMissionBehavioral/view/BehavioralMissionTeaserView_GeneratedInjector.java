/*
 * Declares the single method through which Hilt injects the fields of a
 * BehavioralMissionTeaserView.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral.view;

public interface BehavioralMissionTeaserView_GeneratedInjector {
  void injectBehavioralMissionTeaserView(BehavioralMissionTeaserView behavioralMissionTeaserView);
}
