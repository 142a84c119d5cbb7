/*
 * Lets the user choose between following the system theme, light mode and dark mode. On start, the
 * stored AppCompat night mode is turned into a local code and passed to selectMode; tapping any of
 * the three cards goes through the same method. selectMode highlights the chosen card, applies the
 * mode app-wide and writes it back to preferences, so the shown choice, the applied mode and the
 * saved value stay in step.
 */
package pl.com.ralmetra.centauros.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.viewModels.EmptyViewModel
import pl.com.ralmetra.centauros.databinding.ActivityDarkModeBinding

@AndroidEntryPoint
class SettingsDarkModeActivity : Hilt_SettingsDarkModeActivity<EmptyViewModel>() {

    lateinit var binding: ActivityDarkModeBinding
    override val layoutId: Int = 0
    override val analyticsName: String = "Ustawienia dark mode"
    override val viewModelClass: Class<EmptyViewModel>
        get() = EmptyViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate, so the lateinit field is already set
        // while the base onCreate runs.
        binding = ActivityDarkModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
            title = getString(R.string.setting_dark_mode_title)
        }
        // Any unrecognised stored value falls back to LIGHT_MODE. For example,
        // MODE_NIGHT_AUTO_BATTERY would show light as selected, and selectMode would then
        // overwrite the stored value with MODE_NIGHT_NO.
        selectMode(
            when (preferencesHelper.darkMode) {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> SYSTEM_MODE
                AppCompatDelegate.MODE_NIGHT_NO -> LIGHT_MODE
                AppCompatDelegate.MODE_NIGHT_YES -> DARK_MODE
                else -> LIGHT_MODE
            }
        )
        binding.deviceCardView.setOnClickListener {
            selectMode(SYSTEM_MODE)
        }
        binding.whiteCardView.setOnClickListener {
            selectMode(LIGHT_MODE)
        }
        binding.dmCardView.setOnClickListener {
            selectMode(DARK_MODE)
        }

    }

    /**
     * The chosen card gets a base_500 stroke 2dp wide and the others a base_200 stroke 1dp wide.
     * Only the matching radio button is checked; for a code outside 0–2, all three stay unchecked.
     */
    private fun setSelectedButton(type: Int) {
        binding.deviceCardView.strokeColor = resources.getColor(
            if (type == SYSTEM_MODE) R.color.base_500 else R.color.base_200,
            null
        )
        binding.whiteCardView.strokeColor = resources.getColor(
            if (type == LIGHT_MODE) R.color.base_500 else R.color.base_200,
            null
        )
        binding.dmCardView.strokeColor = resources.getColor(
            if (type == DARK_MODE) R.color.base_500 else R.color.base_200,
            null
        )

        binding.deviceCardView.strokeWidth = if (type == SYSTEM_MODE) 2.dpToPx else 1.dpToPx
        binding.whiteCardView.strokeWidth = if (type == LIGHT_MODE) 2.dpToPx else 1.dpToPx
        binding.dmCardView.strokeWidth = if (type == DARK_MODE) 2.dpToPx else 1.dpToPx

        binding.deviceModeRb.isChecked = type == SYSTEM_MODE
        binding.whiteModeRb.isChecked = type == LIGHT_MODE
        binding.darkModeRb.isChecked = type == DARK_MODE

    }

    /**
     * The order is to update the UI, apply the mode, then persist it. setDefaultNightMode can
     * recreate running activities, and an unknown code maps to MODE_NIGHT_NO.
     */
    private fun selectMode(type: Int) {
        val mode = when (type) {
            SYSTEM_MODE -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            LIGHT_MODE -> AppCompatDelegate.MODE_NIGHT_NO
            DARK_MODE -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_NO
        }
        setSelectedButton(type)
        AppCompatDelegate.setDefaultNightMode(mode)
        preferencesHelper.darkMode = mode
    }

    /**
     * Returns the root of the layout set in onCreate as the snackbar anchor.
     */
    override fun snackBarBaseView(): View {
        val layout: ViewGroup = findViewById<ViewGroup>(android.R.id.content)!!
        return (layout.getChildAt(0))
    }

    companion object{

        /**
         * These local codes are distinct from the AppCompat night-mode constants and are
         * translated in both directions above.
         */
        private const val SYSTEM_MODE = 0
        private const val LIGHT_MODE = 1
        private const val DARK_MODE = 2

        fun newIntent(context: Context): Intent {
            return Intent(
                context,
                SettingsDarkModeActivity::class.java
            )
        }
    }
}
