/*
 * Calendar version of the login-required screen. It supplies its layout, analytics name and
 * message data from resources, and closes itself once login succeeds. The companion builds its
 * intent and starts it with a scene transition from the calling activity.
 */
package pl.com.ralmetra.centauros.calendar

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.startActivityWithTransition
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredData

@AndroidEntryPoint
class CalendarLoginRequiredActivity : Hilt_CalendarLoginRequiredActivity() {

    override val analyticsName: String = "Kalendarz wymagane Logowanie"

    override fun onLoginSuccess() = finish()

    override val layoutId: Int
        get() = R.layout.activity_gift_calendar_login_required

    override fun getLoginRequiredData(): LoginRequiredData {
        // Empty toolbar title; the message comes from a string resource, and the icon is drawn at
        // its own size.
        return LoginRequiredData(
            toolbarTitle = "",
            contentMessage = getString(R.string.calendar_login_description),
            icon = R.drawable.ic_logo_with_shadow,
            isIconWrapContent = true
        )
    }

    companion object {
        fun prepareIntent(context: Context) = Intent(context, CalendarLoginRequiredActivity::class.java)
        fun startActivity(activity: Activity) {
            // No shared elements are passed, so the bundle only carries the calling window's scene
            // transition.
            val options: Bundle? = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
            activity.startActivityWithTransition(
                intent = prepareIntent(activity),
                options = options
            )
        }
    }
}
