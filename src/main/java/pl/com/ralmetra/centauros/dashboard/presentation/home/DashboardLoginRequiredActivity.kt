/*
 * Shows a login-required screen for the dashboard and reports a successful login back as RESULT_OK
 * before closing. The companion builds the launch intent with optional title and message extras
 * and starts the screen with a scene transition; the base class reads the texts through
 * getLoginRequiredData. A missing or null extra falls back to the dashboard's default string
 * resources.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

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
class DashboardLoginRequiredActivity : Hilt_DashboardLoginRequiredActivity() {

    override val analyticsName: String = "wymagane logowanie"

    /**
     * Read once, on first access, from the launch intent; null when the extra is absent or was put
     * as null.
     */
    val titleExtra by lazy { intent.extras?.getString(TITLE) }
    val message by lazy { intent.extras?.getString(MESSAGE) }

    override fun getLoginRequiredData(): LoginRequiredData {
        return LoginRequiredData(
            toolbarTitle = titleExtra ?: getString(R.string.dashboard_login_required_title),
            contentMessage = message ?: getString(R.string.dashboard_login_required_description)
        )
    }

    /**
     * RESULT_OK lets a caller waiting for a result tell a completed login from a back press.
     */
    override fun onLoginSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        const val TITLE = "title"
        const val MESSAGE = "message"

        /**
         * Null title or message are still put as extras, which later read back as null and trigger
         * the resource fallbacks.
         */
        fun prepareIntent(
            context: Context,
            title: String? = null,
            message: String? = null
        ) =
            Intent(context, DashboardLoginRequiredActivity::class.java).apply {
                putExtra(TITLE, title)
                putExtra(MESSAGE, message)
            }

        fun startActivity(
            activity: Activity,
            title: String? = null,
            message: String? = null
        ) {
            activity.startActivityWithTransition(prepareIntent(activity, title, message), options(activity))
        }

        /**
         * Scene-transition options taken from the calling activity, passed alongside the intent.
         */
        fun options(activity: Activity): Bundle = ActivityOptions
            .makeSceneTransitionAnimation(activity)
            .toBundle()!!
    }
}
