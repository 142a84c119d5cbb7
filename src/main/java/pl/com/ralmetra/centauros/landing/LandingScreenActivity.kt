/*
 * Landing screen that sends the user onward. The register and login buttons start the registration
 * and login activities, and the close button finishes this one. The overrides give the generic
 * base its view model type, analytics label and binding, and snackbars attach to the binding root.
 */
package pl.com.ralmetra.centauros.landing

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.databinding.ActivityLandingScreenBinding
import pl.com.ralmetra.centauros.login.LoginActivity
import pl.com.ralmetra.centauros.registration.RegistrationActivity

@AndroidEntryPoint
class LandingScreenActivity : Hilt_LandingScreenActivity<RalmetraViewModel, ActivityLandingScreenBinding>() {

  override val viewModelClass = RalmetraViewModel::class.java
  override val analyticsName = "Landing Page"
  override fun inflateBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): ActivityLandingScreenBinding =
    ActivityLandingScreenBinding.inflate(inflater, container, false)

  override fun snackBarBaseView(): View = binding.root

  /**
   * Listeners are set once here. Register and login do not finish this screen, so it stays
   * underneath.
   */
  override fun activityCrated() {
    binding.registerButton.setOnClickListener {
      RegistrationActivity.startActivity(this)
    }
    binding.loginButton.setOnClickListener {
      LoginActivity.startActivity(this)
    }
    binding.close.setOnClickListener { finish() }

  }

  companion object {
    /**
     * Only builds an explicit intent; the caller must start it.
     */
    fun prepareIntent(context: Context): Intent {
      return Intent(context, LandingScreenActivity::class.java)
    }
  }
}
