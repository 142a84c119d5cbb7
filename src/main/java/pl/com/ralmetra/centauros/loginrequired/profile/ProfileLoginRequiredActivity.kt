/*
 * Profile tab for a signed-out user: it fills the shared login-required layout with a profile
 * title, message and icon, keeps the bottom bar visible with the profile item selected, and adds a
 * settings menu entry. A caller may pass an info message that is shown once as a positive
 * snackbar. When the user is signed in, either through onLoginSuccess or at any onResume, it opens
 * the profile screen and finishes.
 */
package pl.com.ralmetra.centauros.loginrequired.profile

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredData
import pl.com.ralmetra.centauros.profile.ProfileActivity
import pl.com.ralmetra.centauros.settings.SettingsActivity

/**
 * Intent extra key for the optional snackbar text, prefixed with the class name to keep it
 * distinct from other extras.
 */
private const val INFO_MESSAGE_KEY = "ProfileLoginRequiredActivity:INFO_MESSAGE_KEY"

@AndroidEntryPoint
class ProfileLoginRequiredActivity : Hilt_ProfileLoginRequiredActivity() {
    override val analyticsName = "Profil wymagane logowanie"

    override fun getLoginRequiredData() = LoginRequiredData(
        toolbarTitle = "Profil",
        contentMessage = getString(R.string.profile_login_required_description),
        icon = R.drawable.ic_profile_login
    )

    override fun activityCrated() {
        super.activityCrated()

        // Both animations are none, so switching to this tab shows no transition.
        overridePendingTransition(R.anim.none, R.anim.none)

        selectedNavigationItemId = R.id.nav_profile

        // An absent or blank message shows nothing; the empty-string fallback only satisfies the
        // nullable type.
        if (!intent.getStringExtra(INFO_MESSAGE_KEY).isNullOrBlank()) {
            TSnackBarHelper.showPositive(
                snackBarBaseView(),
                intent.getStringExtra(INFO_MESSAGE_KEY) ?: ""
            )
            // Removing the extra stops the same message from showing again if this intent is read
            // later.
            intent.removeExtra(INFO_MESSAGE_KEY)
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_profile_login_required, menu)
        return result
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.open_settings) {
            startActivity(SettingsActivity.newIntent(this))
        }
        // The settings item is not consumed here; the base class still receives every item and
        // decides the returned value.
        return super.onOptionsItemSelected(item)
    }

    override fun onLoginSuccess() {
        startActivity(Intent(this, ProfileActivity::class.java))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Catches a sign-in that happened while this screen was in the background, and finishing
        // keeps the prompt out of the back stack.
        if (loginHelper.isLoged) {
            startActivity(ProfileActivity.prepareIntent(context))
            finish()
        }
    }

    override val isBottomBarVisible = true

    companion object {
        fun startActivity(activity: Activity, infoMessage: String? = null) {
            ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
            activity.startActivity(prepareIntent(activity, infoMessage))
        }

        fun prepareIntent(context: Context, infoMessage: String? = null) =
            Intent(context, ProfileLoginRequiredActivity::class.java).apply {
                // With a null infoMessage the key is stored without a value, so activityCrated
                // reads null and shows no snackbar.
                putExtra(INFO_MESSAGE_KEY, infoMessage)
            }
    }
}
