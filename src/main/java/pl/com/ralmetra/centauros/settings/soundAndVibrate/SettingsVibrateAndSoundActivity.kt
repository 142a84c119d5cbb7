/*
 * Shows two switches for sound and vibration, each seeded from SoundVibrationManager and writing
 * every change straight back to it. inflateBinding and activityCrated override the base activity;
 * activityCrated runs setupUI, which sets the toolbar and configures both switches. Each switch's
 * description text follows its state through getStatusText. setupUI reads soundVibrationManager,
 * so that injected field must be filled before activityCrated runs.
 */
package pl.com.ralmetra.centauros.settings.soundAndVibrate

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.databinding.ActivitySettingsVibrateAndSoundBinding

@AndroidEntryPoint
class SettingsVibrateAndSoundActivity : Hilt_SettingsVibrateAndSoundActivity<RalmetraViewModel, ActivitySettingsVibrateAndSoundBinding>() {
    
    override val analyticsName: String = "SettingsVibrationAndSoundActivity"
    
    override val viewModelClass = RalmetraViewModel::class.java
    
    /**
     * Builds the binding without attaching it to container, which may be null.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivitySettingsVibrateAndSoundBinding {
        return ActivitySettingsVibrateAndSoundBinding.inflate(inflater, container, false)
    }
    
    override fun activityCrated() {
        setupUI()
    }
    
    /**
     * Hilt fills this field, and reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var soundVibrationManager: SoundVibrationManager
    
    private fun setupUI() {
        binding.apply {
            // Ustaw toolbar
            setSupportActionBar(toolbar)
            
            // Konfiguruj dźwięk
            setupSoundSettings()
            
            // Konfiguruj wibracje
            setupVibrationSettings()
        }
    }
    
    /**
     * The switch is set before the listener is registered, so the initial state is not written
     * back; for example, a stored false shows the switch off with settings_switch_off.
     */
    private fun ActivitySettingsVibrateAndSoundBinding.setupSoundSettings() {
        // Ustaw stan switcha na podstawie zapisanych preferencji
        soundSwitch.isChecked = soundVibrationManager.isSoundEnabled()
        
        // Ustaw opis na podstawie stanu
        soundDescription.text = getStatusText(soundVibrationManager.isSoundEnabled())
        
        // Obsługa zmian stanu switcha
        soundSwitch.onCheckedChange { _, isChecked ->
            soundVibrationManager.setSoundEnabled(isChecked)
            // Anko's coroutine listener runs this block on the UI context by default, so the view
            // can be updated here.
            soundDescription.text = getStatusText(isChecked)
        }
    }
    
    /**
     * Mirrors setupSoundSettings for the vibration flag, which vibrate() checks before each
     * vibration.
     */
    private fun ActivitySettingsVibrateAndSoundBinding.setupVibrationSettings() {
        // Ustaw stan switcha na podstawie zapisanych preferencji
        vibrateSwitch.isChecked = soundVibrationManager.isVibrationEnabled()
        
        // Ustaw opis na podstawie stanu
        vibrateDescription.text = getStatusText(soundVibrationManager.isVibrationEnabled())
        
        // Obsługa zmian stanu switcha
        vibrateSwitch.onCheckedChange { _, isChecked ->
            soundVibrationManager.setVibrationEnabled(isChecked)
            vibrateDescription.text = getStatusText(isChecked)
        }
    }
    
    /**
     * Maps a flag to the localized on or off string; for example, true gives settings_switch_on.
     */
    private fun getStatusText(isEnabled: Boolean): String {
        return resources.getString(
            if (isEnabled) R.string.settings_switch_on
            else R.string.settings_switch_off
        )
    }
    
    companion object {
        /**
         * Builds an explicit intent that starts this screen with no extras.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, SettingsVibrateAndSoundActivity::class.java)
        }
    }
}
