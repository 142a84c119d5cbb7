/*
 * Supplies the game's prompt to a shared login-required screen and decides what follows a
 * successful login. A user who is not yet a CRM member is sent on to CrmActivityV6, and no result
 * is set. A member gets RESULT_OK. Either way, this screen then finishes.
 */
package pl.com.ralmetra.centauros.gtp

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Handler
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredData

@AndroidEntryPoint
class GtpLoginRequiredActivity : Hilt_GtpLoginRequiredActivity() {

    override val analyticsName: String = "gtp wymagane logowanie"

    /**
     * The first field is left empty; only the prompt text is set here.
     */
    override fun getLoginRequiredData() = LoginRequiredData("", "Zaloguj się lub załóż konto i weź udział w “Rozgryź cenę!”!")

    override fun onLoginSuccess() {
        if (!loginHelper.isCrm) {
            startActivity(Intent(this, CrmActivityV6::class.java))
        } else {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    companion object {
        fun prepareIntent(context: Context) = Intent(context, GtpLoginRequiredActivity::class.java)

        fun startActivityForResult(activity: Activity, requestCode: Int) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
            // The launch is posted 500 ms later on the calling thread's Looper, using options
            // captured beforehand; requestCode comes back to the caller's onActivityResult.
            Handler().postDelayed({
                activity.startActivityForResultWithTransition(
                        prepareIntent(activity),
                        requestCode,
                        options
                )
            }, 500)
        }
    }
}
