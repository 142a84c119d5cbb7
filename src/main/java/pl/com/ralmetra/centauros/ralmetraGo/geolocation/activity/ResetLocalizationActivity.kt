/*
 * Offers two ways to continue from a dead end in the RalmetraGo flow: one button restarts the flow
 * at InitialRalmetraGoActivity, the other ends the process through ralmetraGoHelper. Both buttons
 * close this screen, and back presses are ignored, so one of them has to be used.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation.activity

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.sdk27.coroutines.onClick
import pl.com.ralmetra.centauros.databinding.ActivityResetLocalizationBinding
import pl.com.ralmetra.centauros.ralmetraGo.InitialRalmetraGoActivity
import pl.com.ralmetra.centauros.ralmetraGo.RalmetraGoViewModel
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseRalmetraActivity

@AndroidEntryPoint
class ResetLocalizationActivity : Hilt_ResetLocalizationActivity<RalmetraGoViewModel>() {

    companion object {

        fun prepareContent(context: Context): Intent =
            Intent(context, ResetLocalizationActivity::class.java)

        fun start(context: Context) {
            context.startActivity(prepareContent(context))
        }
    }

    override val layoutId: Int get() = 0

    override val analyticsName: String = "RalmetraGo localization reset"
    override val viewModelClass: Class<RalmetraGoViewModel> = RalmetraGoViewModel::class.java

    val binding by lazy { ActivityResetLocalizationBinding.inflate(layoutInflater) }

    override fun activityCrated() {
        setContentView(binding.root)
        // Reset restarts the flow from InitialRalmetraGoActivity and closes this screen, so it is
        // not left on the back stack.
        binding.resetLocalizationBtn.onClick {
            startActivity(InitialRalmetraGoActivity.prepareIntent(context))
            finish()
        }

        // Ends the RalmetraGo process through the helper before closing, and starts no other
        // screen from here.
        binding.finishRgoProcessBtn.onClick {
            ralmetraGoHelper.finishRalmetraGo()
            finish()
        }
    }

    /**
     * Leaves back presses with no effect and skips the super call, so the system does not close
     * the activity on back.
     */
    override fun onBackPressed() {}
}
