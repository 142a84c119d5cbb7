/*
 * Declares the one method a component uses to inject BreathingExerciseActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface BreathingExerciseActivity_GeneratedInjector {
  void injectBreathingExerciseActivity(BreathingExerciseActivity breathingExerciseActivity);
}
