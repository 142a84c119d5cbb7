/*
 * Login-required screen for the basket that reports its outcome to the caller as an activity
 * result. Logging in sets RESULT_OK and finishing the continueWithoutRegistration button sets
 * RESULT_CANCELED. Both then finish the screen. The companion gives callers the intent,
 * scene-transition options and a shared constant. Layout, analytics name and screen data are
 * supplied through overrides that the base class reads.
 */
package pl.com.ralmetra.centauros.loginrequired.basket

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredData
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class BasketLoginRequiredActivity :
    Hilt_BasketLoginRequiredActivity() {

    /**
     * Supplies the description and the logo drawable shown by the base screen.
     */
    override fun getLoginRequiredData(): LoginRequiredData {
        return LoginRequiredData(
            "",
            getString(R.string.basket_login_required_description),
            R.drawable.ic_logo_with_shadow
        )
    }

    override val analyticsName = "Koszyk dla niezalogowanego"

    override fun activityCrated() {
        super.activityCrated()
        // The enter transition is set while the activity is being created, so it applies to this
        // opening of the screen.
        runEnterTransition()
        // The safe call means that if the layout has no such button, no handler is attached and
        // this cancel path is unavailable.
        findViewById<MaterialButton>(R.id.continueWithoutRegistration)?.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun runEnterTransition() {
        // Only these three views slide up. Every id must exist in the layout, or that view is not
        // animated.
        val ids = listOf<Int>(
            R.id.register,
            R.id.login,
            R.id.continueWithoutRegistration
        )
        window.enterTransition = SlideUpTransitionUtils.slideUpTransition(ids)
    }

    override fun onLoginSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        const val LOGIN_REQUIRED = 55

        /**
         * The !! makes this throw if makeSceneTransitionAnimation returns no bundle.
         */
        fun options(activity: Activity): Bundle =
            ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()!!

        fun prepareIntent(context: Context): Intent =
            Intent(context, BasketLoginRequiredActivity::class.java)
    }

    override val layoutId = R.layout.activity_basket_login_required
}
