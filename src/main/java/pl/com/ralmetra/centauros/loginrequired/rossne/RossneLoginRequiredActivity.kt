/*
 * Login-required screen in front of Rossne registration: it gives the shared login-required layout
 * its title and message and, after a successful login, opens RossneRegistrationActivity and
 * finishes. It does not override setupToolbar, so the toolbar stays as the base activity sets it.
 * Callers open it through the companion, which adds a scene transition.
 */
package pl.com.ralmetra.centauros.loginrequired.rossne

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.startActivityWithTransition
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredData
import pl.com.ralmetra.centauros.rossne.RossneRegistrationActivity

@AndroidEntryPoint
class RossneLoginRequiredActivity : Hilt_RossneLoginRequiredActivity() {
    override val analyticsName = "Rossne wymagane logowanie"

    override fun getLoginRequiredData() = LoginRequiredData(
        toolbarTitle = getString(R.string.rossne_login_required_title),
        contentMessage = getString(R.string.rossne_login_required_description),
    )

    override fun onLoginSuccess() {
        startActivity(Intent(this, RossneRegistrationActivity::class.java))
        // Finishing removes this prompt, so back from registration does not land here again.
        finish()
    }

    companion object {
        fun prepareIntent(context: Context) =
            Intent(context, RossneLoginRequiredActivity::class.java)

        fun startActivity(activity: Activity) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity)
            activity.startActivityWithTransition(prepareIntent(activity), options.toBundle())
        }
    }
}
