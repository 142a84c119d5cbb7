/*
 * Shows the Ralmetra Go splash texts as HTML and waits for one of three buttons. Each button
 * reports its own splash event with the Ralmetra Go UUID to IxleraHelper, then opens the GPS step
 * and closes the splash. Only the don't-show-again button clears the preference that
 * InitialRalmetraGoActivity checks, so later runs skip the splash when no shop is known.
 */
package pl.com.ralmetra.centauros.ralmetraGo

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.databinding.ActivityRalmetraGoSplashBinding
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.activity.RalmetraGoGpsActivity
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

@AndroidEntryPoint
class RalmetraGoSplashActivity : Hilt_RalmetraGoSplashActivity<RalmetraGoViewModel>() {
    /**
     * Zero because the content view comes from the binding in activityCrated.
     */
    override val layoutId: Int
        get() = 0

    override val viewModelClass: Class<RalmetraGoViewModel>
        get() = RalmetraGoViewModel::class.java

    override val analyticsName: String
        get() = "Ralmetra Go splash screen"

    private val binding by lazy { ActivityRalmetraGoSplashBinding.inflate(layoutInflater) }

    override fun activityCrated() {
        setContentView(binding.root)

        binding.headerText.setHtmlText(getString(R.string.ralmetra_go_splash_header))
        binding.bottomText.setHtmlText(getString(R.string.ralmetra_go_splash_bottom))

        binding.dontShowAgainButton.setOnClickListener {
            IxleraHelper.ralmetraGoSplashScreen(IxleraHelper.SplashScreenEvent.DONT_SHOW_AGAIN, ralmetraGoHelper.ralmetraGoUUID)
            // Setting ralmetraGoSplashOpen to false records the user's don't-show-again choice.
            viewModel.preferencesHelper.ralmetraGoSplashOpen = false
            startProcess()
        }
        binding.okButton.setOnClickListener {
            IxleraHelper.ralmetraGoSplashScreen(IxleraHelper.SplashScreenEvent.OK, ralmetraGoHelper.ralmetraGoUUID)
            startProcess()
        }
        binding.close.setOnClickListener {
            IxleraHelper.ralmetraGoSplashScreen(IxleraHelper.SplashScreenEvent.CLOSE, ralmetraGoHelper.ralmetraGoUUID)

            startProcess()
        }
    }

    private fun startProcess() {
        // All three buttons end here. Because the splash finishes, going back from the GPS screen
        // does not return to it.
        startActivity(RalmetraGoGpsActivity.prepareIntent(context))
        finish()
    }

    /**
     * Back press is swallowed, so the user can leave only through a button, and each button
     * reports an event.
     */
    override fun onBackPressed() {
        // not allow
    }

    companion object {
        fun prepareIntent(context: Context): Intent {
            return Intent(context, RalmetraGoSplashActivity::class.java)
        }

        /**
         * Shortcut for prepareIntent followed by startActivity on the same context.
         */
        fun start(context: Context) {
            context.startActivity(prepareIntent(context))
        }
    }
}
