/*
 * Login-required screen for the notification centre: it gives the shared login-required layout its
 * title and message and, once login succeeds, replaces itself with the real notifications screen.
 * The overrides only supply data and reactions to the base activity, and the toolbar is stripped
 * of its up button. Callers open it through the companion, which adds a scene transition.
 */
package pl.com.ralmetra.centauros.loginrequired.notifications

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.startActivityWithTransition
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredData
import pl.com.ralmetra.centauros.notifications.NotificationsActivity

@AndroidEntryPoint
class NotificationsLoginRequiredActivity : Hilt_NotificationsLoginRequiredActivity() {
    override val analyticsName = "Centrum Powiadomień wymagane logowanie"

    override fun getLoginRequiredData() = LoginRequiredData(
        toolbarTitle = getString(R.string.notifications_login_required_title),
        contentMessage = getString(R.string.notifications_login_required_description),
    )

    override fun setupToolbar() {
        super.setupToolbar()
        supportActionBar?.apply {
            // Both are switched off after the base setup so the toolbar shows no way back from
            // this screen.
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
        }
    }

    override fun onLoginSuccess() {
        startActivity(NotificationsActivity.newIntent(this))
        // Finishing keeps the prompt out of the back stack, so back from notifications does not
        // return here.
        finish()
    }

    companion object {
        fun prepareIntent(context: Context) =
            Intent(context, NotificationsLoginRequiredActivity::class.java)

        fun startActivity(activity: Activity) {
            // The options bundle is passed on, so the launch uses a scene transition animation.
            val options = ActivityOptions.makeSceneTransitionAnimation(activity)
            activity.startActivityWithTransition(prepareIntent(activity), options.toBundle())
        }
    }
}
