/*
 * Login-required screen shown in front of the card. It gives the base login screen its title,
 * description and image, swaps the up arrow for a close icon and hides the bottom bar. After a
 * successful login it returns RESULT_OK and closes. startActivity launches it with a scene
 * transition built from the calling activity.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.card

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.startActivityWithTransition
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredData
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

@AndroidEntryPoint
class CardLoginRequiredActivity : Hilt_CardLoginRequiredActivity() {

    companion object {
        fun prepareIntent(context: Context): Intent{
            return Intent(context, CardLoginRequiredActivity::class.java)
        }

        fun startActivity(activity: Activity) {
            // The transition options are taken from the caller's window, so the caller must be a
            // running Activity.
            val bundle = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
            activity.startActivityWithTransition(prepareIntent(activity), bundle)
        }
    }

    override val analyticsName: String
        get() = "Wymagane logowanie"

    override fun getLoginRequiredData(): LoginRequiredData {
        return LoginRequiredData(
            getString(R.string.card_login_required_title),
            getString(R.string.card_login_required_description),
            R.drawable.ic_shop_crm_required
        )
    }

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    override fun setupToolbar() {
        // The base toolbar setup runs first, so the action bar exists before its indicator is
        // replaced.
        super.setupToolbar()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    override fun onLoginSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override val isBottomBarVisible: Boolean = false
}
