/*
 * Hosts the personal data and address screen. The content view comes from view binding, and the
 * toolbar is set up as the action bar with a back arrow. SettingsPersonalDataFragmentRedesign is
 * then placed in the binding's fragment container. Callers build the launch intent with
 * prepareIntent, which adds a boolean for close buttons.
 */
package pl.com.ralmetra.centauros.settings

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ActivitySettingsPersonalDataRedesignBinding
import pl.com.ralmetra.centauros.settings.fragments.SettingsPersonalDataFragmentRedesign
import pl.com.ralmetra.centauros.settings.viewModels.SettingsViewModel

@AndroidEntryPoint
class SettingsPersonalDataActivityRedesign :
    Hilt_SettingsPersonalDataActivityRedesign<SettingsViewModel>() {

    override val analyticsName: String
        get() = "Personal data and address"

    override val viewModelClass: Class<SettingsViewModel>
        get() = SettingsViewModel::class.java

    companion object {
        const val EXTRA_SHOW_CLOSE_BUTTONS = "SHOW_CLOSE_BUTTONS"

        fun prepareIntent(context: Context, showCloseButtons: Boolean) =
            Intent(context, SettingsPersonalDataActivityRedesign::class.java).apply {
                // Stored under EXTRA_SHOW_CLOSE_BUTTONS as a plain boolean extra.
                putExtra(EXTRA_SHOW_CLOSE_BUTTONS, showCloseButtons)
            }
    }

    private val binding by lazy {
        ActivitySettingsPersonalDataRedesignBinding.inflate(layoutInflater)
    }

    override val layoutId: Int
        get() = 0

    override fun activityCrated() {
        setContentView(binding.root)

        setupToolbar()

        // The fragment is given by class with null arguments, so the fragment manager creates it
        // and no extras are forwarded.
        supportFragmentManager.beginTransaction()
            .replace(
                binding.fragmentContainer.id,
                SettingsPersonalDataFragmentRedesign::class.java,
                null
            ).commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // The null check skips the back arrow when no action bar is present. Otherwise it turns on
        // the up button and shows the ic_back drawable.
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }
}
