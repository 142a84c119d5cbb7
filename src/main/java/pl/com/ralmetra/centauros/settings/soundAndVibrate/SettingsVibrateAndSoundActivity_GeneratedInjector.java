/*
 * Declares the single method that injects dependencies into a SettingsVibrateAndSoundActivity.
 */
package pl.com.ralmetra.centauros.settings.soundAndVibrate;

public interface SettingsVibrateAndSoundActivity_GeneratedInjector {
  void injectSettingsVibrateAndSoundActivity(
      SettingsVibrateAndSoundActivity settingsVibrateAndSoundActivity);
}
