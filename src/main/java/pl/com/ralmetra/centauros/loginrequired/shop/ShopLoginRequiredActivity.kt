/*
 * A login-required screen for the shop. It gives the base activity a shop-specific title and
 * description, and after a successful login it returns RESULT_OK to the caller and closes. The
 * companion builds the launch intent and starts the screen with a scene-transition animation.
 */
package pl.com.ralmetra.centauros.loginrequired.shop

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
class ShopLoginRequiredActivity : Hilt_ShopLoginRequiredActivity() {
	override val analyticsName: String = "wymagane logowanie"

	override fun getLoginRequiredData(): LoginRequiredData =
		LoginRequiredData(
			getString(R.string.shop_login_required_title),
			getString(R.string.shop_login_required_description)
		)

	/**
	 * Setting the result before finish() lets a caller that started this screen for a result see
	 * the successful login.
	 */
	override fun onLoginSuccess() {
		setResult(Activity.RESULT_OK)
		finish()
	}

	companion object {

		fun prepareIntent(context: Context): Intent {
			return Intent(context, ShopLoginRequiredActivity::class.java)
		}

		fun startActivity(activity: Activity) {
			activity.startActivityWithTransition(prepareIntent(activity), options(activity))
		}

		fun options(activity: Activity): Bundle {
			return ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()!!
		}
	}
}
