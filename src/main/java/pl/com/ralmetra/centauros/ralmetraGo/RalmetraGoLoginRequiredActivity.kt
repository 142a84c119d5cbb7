/*
 * Fills a login-required screen with Ralmetra Go texts, shows a close icon instead of the up arrow
 * and keeps the bottom bar visible. After a successful login it hands control back to
 * InitialRalmetraGoActivity and closes itself. Other screens can open it directly or through
 * startActivity with a scene transition.
 */
package pl.com.ralmetra.centauros.ralmetraGo

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.startActivityWithTransition
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredData

/**
 * Login gate for Ralmetra Go. The title and description come from string resources.
 */
@AndroidEntryPoint
class RalmetraGoLoginRequiredActivity : Hilt_RalmetraGoLoginRequiredActivity() {

    override val analyticsName: String = "Ralmetra Go Wymagane Logowanie"

    override fun getLoginRequiredData(): LoginRequiredData {
        return LoginRequiredData(
            toolbarTitle = getString(R.string.ralmetra_go_title),
            contentMessage = getString(R.string.rgo_login_description)
        )
    }

    override fun setupToolbar() {
        super.setupToolbar()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    /**
     * Restarting the entry flow makes InitialRalmetraGoActivity run its CRM and open-shop checks
     * now that the user is logged in. No dashboard card id extra is passed. Finishing keeps this
     * gate out of the back stack.
     */
    override fun onLoginSuccess() {
        startActivity(Intent(this, InitialRalmetraGoActivity::class.java))
        finish()
    }

    override val isBottomBarVisible: Boolean
        get() = true

    companion object {
        fun prepareIntent(context: Context): Intent {
            return Intent(context, RalmetraGoLoginRequiredActivity::class.java)
        }

        /**
         * Builds a scene transition from the calling activity. Callers that start the screen
         * themselves use prepareIntent instead.
         */
        fun startActivity(activity: Activity) {
            val bundle = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
            activity.startActivityWithTransition(prepareIntent(activity), bundle)
        }
    }
}
