/*
 * Login-required screen for favorite products, started with a scene transition. It shows the
 * favorites title with a product-specific description and image. The toolbar shows a close icon
 * instead of the up arrow. Once login succeeds, the screen just finishes and starts nothing, so
 * the user returns to the screen that opened it.
 */
package pl.com.ralmetra.centauros.loginrequired.favorite

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.startActivityWithTransition
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredData

@AndroidEntryPoint
class FavoriteProductLoginRequiredActivity :
    Hilt_FavoriteProductLoginRequiredActivity() {

    companion object {
        fun startActivity(activity: Activity) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
            activity.startActivityWithTransition(prepareIntent(activity), options)
        }

        fun prepareIntent(context: Context): Intent {
            return Intent(context, FavoriteProductLoginRequiredActivity::class.java)
        }
    }

    override val analyticsName: String = "Ulubione wymagane logowanie"

    override fun getLoginRequiredData(): LoginRequiredData {
        return LoginRequiredData(
            getString(R.string.favorite_login_required_title),
            getString(R.string.favorite_product_required_description),
            R.drawable.favorite_no_loged
        )
    }

    override fun setupToolbar() {
        super.setupToolbar()
        supportActionBar?.run {
            // Only the icon changes; what the home button does is left to the base toolbar setup.
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    override fun onLoginSuccess() {
        // No result is set here, so a caller gets no explicit result code when this screen closes.
        finish()
    }
}
