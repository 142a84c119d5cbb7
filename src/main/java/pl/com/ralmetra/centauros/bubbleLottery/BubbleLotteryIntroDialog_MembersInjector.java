/*
 * Fills the soundVibrationManager and analyticsHelper fields of a BubbleLotteryIntroDialog under
 * Dagger's MembersInjector contract. create only stores the two providers. injectMembers asks each
 * provider for a value at call time and passes it to the static setters. Those setters assign the
 * dialog's fields directly, so the fields must stay visible from this package.
 */
package pl.com.ralmetra.centauros.bubbleLottery;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.settings.soundAndVibrate.SoundVibrationManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BubbleLotteryIntroDialog_MembersInjector implements MembersInjector<BubbleLotteryIntroDialog> {
  private final Provider<SoundVibrationManager> soundVibrationManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public BubbleLotteryIntroDialog_MembersInjector(
      Provider<SoundVibrationManager> soundVibrationManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.soundVibrationManagerProvider = soundVibrationManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<BubbleLotteryIntroDialog> create(
      Provider<SoundVibrationManager> soundVibrationManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new BubbleLotteryIntroDialog_MembersInjector(soundVibrationManagerProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(BubbleLotteryIntroDialog instance) {
    // Each call does a fresh get(), so whether two dialogs share a manager or helper depends on
    // how the providers are scoped.
    injectSoundVibrationManager(instance, soundVibrationManagerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  // Static, so a field can be set from a value already at hand without going through a provider.
  public static void injectSoundVibrationManager(BubbleLotteryIntroDialog instance,
      SoundVibrationManager soundVibrationManager) {
    instance.soundVibrationManager = soundVibrationManager;
  }

  public static void injectAnalyticsHelper(BubbleLotteryIntroDialog instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
