/*
 * Welcome screen for the Amoya feature. If the stored preference says onboarding was already
 * shown, it opens the home screen and finishes itself. Otherwise it draws edge to edge behind
 * transparent system bars and picks bar icon contrast and an animation to match dark or light
 * mode. The start button opens onboarding once, and the back button logs an exit event and closes.
 */
package pl.com.ralmetra.centauros.amoya

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaOnboardingExit
import pl.com.ralmetra.centauros.amoya.viewModel.AmoyaNotesViewModel
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.databinding.ActivityAmoyaWelcomeBinding

@AndroidEntryPoint
class AmoyaWelcomeActivity : Hilt_AmoyaWelcomeActivity<AmoyaNotesViewModel, ActivityAmoyaWelcomeBinding>() {

    override val viewModelClass = AmoyaNotesViewModel::class.java

    override val analyticsName = "Amoya powitanie"

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityAmoyaWelcomeBinding {
        return ActivityAmoyaWelcomeBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (preferencesHelper.amoyaOnboardingShowed) {
            startActivity(Intent(this, AmoyaHomeActivity::class.java))
            finish()
        }

        // Letting content draw under the system bars is what lets the transparent colors below
        // show the layout instead of a solid band.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // In dark mode the light-appearance flags are turned off, so bar icons draw light and stay
        // readable on dark content; light mode sets them on, so icons draw dark.
        if (isDarkMode()) {
            val systemBarsController = WindowInsetsControllerCompat(window, binding.root)
            systemBarsController.isAppearanceLightStatusBars = false
            systemBarsController.isAppearanceLightNavigationBars = false
            binding.circlesAmoya.apply {
                setAnimation(R.raw.amoya_transparent_dark_mode)
                playAnimation()
            }
        } else {
            val systemBarsController = WindowInsetsControllerCompat(window, binding.root)
            systemBarsController.isAppearanceLightStatusBars = true
            systemBarsController.isAppearanceLightNavigationBars = true
            binding.circlesAmoya.apply {
                setAnimation(R.raw.amoya_transparent)
                playAnimation()
            }
        }

        binding.btnStart.setOnClickListener {
            finishOnboarding()
        }
        binding.btnBackHome.setOnClickListener {
            // Only this exit path logs an event, and the safe call sends nothing when the
            // analytics helper is null.
            analyticsHelper?.logEvent(AmoyaOnboardingExit())
            finish()
        }
    }

    /**
     * Set once and never reset, so the onboarding launch runs at most once per activity instance.
     */
    private var hasNavigated = false

    // Guards against starting the onboarding screen twice on repeated taps
    private fun finishOnboarding() {
        if (hasNavigated) return;
        hasNavigated = true
        // Disabling both buttons also stops the back button from firing while the new screen
        // starts.
        binding.btnStart.isEnabled = false
        binding.btnBackHome.isEnabled = false

        startActivity(Intent(this, AmoyaOnboardingActivity::class.java))
        finish()
    }

    override fun activityCrated() {
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, AmoyaWelcomeActivity::class.java)
        }
    }
}
