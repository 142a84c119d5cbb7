/*
 * Shows the calendar's login-required screen, built from a description string and an image. It has
 * a close icon in place of the up arrow and no bottom bar, and it finishes once login succeeds.
 * Callers start it through startActivity, which adds a scene-transition animation bundle.
 */
package pl.com.ralmetra.centauros.calendar

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.startActivityWithTransition
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredData

@AndroidEntryPoint
class CalendarSmileLoginRequiredActivity: Hilt_CalendarSmileLoginRequiredActivity() {

    companion object {
        fun prepareIntent(context: Context): Intent = Intent(context, CalendarSmileLoginRequiredActivity::class.java)

        /**
         * An Activity is needed rather than a plain Context because the transition options are
         * built from it.
         */
        fun startActivity(activity: Activity) {
                val options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
                activity.startActivityWithTransition(CalendarSmileLoginRequiredActivity.prepareIntent(
                    activity), options)
        }
    }

    override val analyticsName: String
        get() = "Kalendarz wymagane Logowanie"

    override fun getLoginRequiredData(): LoginRequiredData {
        val description = getString(R.string.calendar_smile_login_description)
        return LoginRequiredData("", description, R.drawable.calendar_smile_login_required, true)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // This runs after the base setup so that the close icon replaces whatever up indicator
        // that setup chose.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    override fun onLoginSuccess() {
        finish()
    }

    override val isBottomBarVisible: Boolean
        get() = false
}
