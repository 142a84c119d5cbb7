/*
 * Declares one method that injects dependencies into an AmoyaDiaryActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface AmoyaDiaryActivity_GeneratedInjector {
  void injectAmoyaDiaryActivity(AmoyaDiaryActivity amoyaDiaryActivity);
}
