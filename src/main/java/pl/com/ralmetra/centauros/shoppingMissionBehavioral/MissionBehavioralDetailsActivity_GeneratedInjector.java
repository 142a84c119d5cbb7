/*
 * Declares the single method through which Hilt injects the fields of a
 * MissionBehavioralDetailsActivity.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral;

public interface MissionBehavioralDetailsActivity_GeneratedInjector {
  void injectMissionBehavioralDetailsActivity(MissionBehavioralDetailsActivity missionBehavioralDetailsActivity);
}
