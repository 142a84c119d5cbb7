/*
 * Configures the shared login-required screen for the calendar news, giving the base class the
 * message and image through getLoginRequiredData. The screen hides the bottom bar and shows a
 * close icon in place of the default up indicator. It finishes itself in onLoginSuccess, returning
 * the user to the caller.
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
class CalendarNewsLoginRequiredActivity : Hilt_CalendarNewsLoginRequiredActivity() {
    /**
     * Rebuilt on every call from current resources; the two booleans are passed as false then
     * true, and their meaning is defined by LoginRequiredData.
     */
    override fun getLoginRequiredData(): LoginRequiredData =
        LoginRequiredData(
            "",
            getString(R.string.calendar_news_login_required),
            R.drawable.news_calendar_login_background,
            false,
            true
        )

    override val isBottomBarVisible: Boolean = false

    override fun onLoginSuccess() {
        finish()
    }

    override fun setupToolbar() {
        // Base setup runs first so the action bar exists; the safe call leaves the icon unchanged
        // when there is no action bar.
        super.setupToolbar()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    override val analyticsName: String
        get() = "Kalendarz wymagane Logowanie"


    companion object{
        fun prepareIntent(context: Context): Intent = Intent(context, CalendarNewsLoginRequiredActivity::class.java)
        fun startActivity(activity: Activity) {
            // Scene transition options with no shared elements, handed over as a Bundle to
            // startActivityWithTransition.
            val compatOptions = ActivityOptions.makeSceneTransitionAnimation(activity)
            activity.startActivityWithTransition(prepareIntent(activity),
                compatOptions.toBundle())
        }
    }
}
