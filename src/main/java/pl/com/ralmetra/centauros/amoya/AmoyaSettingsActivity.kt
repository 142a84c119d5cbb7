/*
 * Shows the Amoya settings screen: it draws edge to edge under transparent system bars, opens the
 * notification settings screen from one row and closes from its back button. It takes the
 * elapsed-realtime clock in onCreate and reads it again in onDestroy, so the seconds on screen go
 * into a close event logged once the activity is finishing.
 */
package pl.com.ralmetra.centauros.amoya

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionCloseSettings
import pl.com.ralmetra.centauros.amoya.viewModel.AmoyaNotesViewModel
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.databinding.ActivityAmoyaSettingsBinding

@AndroidEntryPoint
class AmoyaSettingsActivity : Hilt_AmoyaSettingsActivity<AmoyaNotesViewModel, ActivityAmoyaSettingsBinding>() {

    /**
     * Stays 0 until onCreate sets it, so activityTimeSec is only meaningful after onCreate has
     * run.
     */
    private var startMs = 0L
    /**
     * Integer division drops the part-second: for example, 125400 ms since startMs gives 125.
     */
    private fun activityTimeSec() = ((SystemClock.elapsedRealtime() - startMs) / 1000).toInt()

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, AmoyaSettingsActivity::class.java)
        }
    }

    override fun activityCrated() = Unit

    override val analyticsName: String = "Amoya ustawienia"

    override val viewModelClass: Class<AmoyaNotesViewModel> = AmoyaNotesViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityAmoyaSettingsBinding {
        return ActivityAmoyaSettingsBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only when the screen is finishing and reports the seconds since onCreate with the fixed
        // "back_button" trigger.
        if (isFinishing && !isChangingConfigurations) {
            // A rotation or other configuration change destroys the activity without logging,
            // because isChangingConfigurations excludes it, so only a real close produces this
            // event.
            analyticsHelper.logEvent(AmoyaSectionCloseSettings(activityTime = activityTimeSec(), flowContext = "back_button"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This uses the elapsed-realtime clock, which keeps counting during sleep and ignores
        // wall-clock changes, so the difference in onDestroy stays consistent.
        startMs = android.os.SystemClock.elapsedRealtime()

        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        // In dark mode the bar appearance flags are false, so the system draws light icons over
        // the dark content; in light mode it draws dark icons.
        var isDark = isDarkMode()
        if (isDark){
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
        }else{
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
        }

        binding.notification.setOnClickListener{
            startActivity(Intent(this@AmoyaSettingsActivity, AmoyaSettingsNotifications::class.java))
        }

        binding.backButton.setOnClickListener{
            // Finishing here leads to onDestroy, which logs the close event.
            finish()
        }

    }

}
