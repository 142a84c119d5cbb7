/*
 * Keeps the sound and vibration flags in a private SharedPreferences file and plays one-shot
 * vibrations only while the vibration flag is on. Both flags read as true until first written. The
 * setters use the KTX edit helper, which applies changes asynchronously. As one Hilt singleton, it
 * shares these flags between the settings screen and callers of vibrate.
 */
package pl.com.ralmetra.centauros.settings.soundAndVibrate

import android.content.Context
import android.content.SharedPreferences
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.edit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SoundVibrationManager @Inject constructor(private val context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREF_NAME = "sound_vibration_prefs"
        private const val KEY_SOUND_ENABLED = "sound_enabled"
        private const val KEY_VIBRATION_ENABLED = "vibration_enabled"
    }

    fun isSoundEnabled() = prefs.getBoolean(KEY_SOUND_ENABLED, true)

    fun setSoundEnabled(value: Boolean) {
        prefs.edit { putBoolean(KEY_SOUND_ENABLED, value) }
    }

    fun isVibrationEnabled() = prefs.getBoolean(KEY_VIBRATION_ENABLED, true)

    fun setVibrationEnabled(value: Boolean) {
        prefs.edit { putBoolean(KEY_VIBRATION_ENABLED, value) }
    }

    /**
     * Converts seconds to milliseconds, so the default 0.30 gives 300 ms, and clamps strength to
     * 1..255, so 0 becomes 1. toLong truncates, so 0.0005 s becomes 0 ms, which createOneShot
     * rejects.
     */
    fun vibrate(durationSeconds: Float = 0.30f, strength: Int = 255) {
        if (!isVibrationEnabled()) return

        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(
            VibrationEffect.createOneShot(
                (durationSeconds * 1000).toLong(),
                strength.coerceIn(1, 255)
            )
        )
    }
}
