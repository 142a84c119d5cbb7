/*
 * Login-required screen for favorites, shown as a bottom-navigation tab and not as a pushed
 * screen. Its default animations are switched off, the favorite item is marked in the bottom bar,
 * and the toolbar has no up button. When login succeeds, it opens FavoriteActivity and finishes,
 * so the tab shows the favorites list in place of this screen.
 */
package pl.com.ralmetra.centauros.loginrequired.favorite

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.favorite.FavoriteActivity
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredData

@AndroidEntryPoint
class FavoriteLoginRequiredActivity :
    Hilt_FavoriteLoginRequiredActivity() {

    override val analyticsName: String = "Ulubione wymagane logowanie"

    companion object {
        fun startActivity(activity: Activity) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
            activity.startActivity(prepareIntent(activity))
        }

        fun prepareIntent(context: Context): Intent {
            return Intent(context, FavoriteLoginRequiredActivity::class.java)
        }
    }

    override fun getLoginRequiredData(): LoginRequiredData {
        return LoginRequiredData(
            getString(R.string.favorite_login_required_title),
            getString(R.string.favorite_login_required_description),
            R.drawable.centaur_login_icon
        )
    }

    override fun activityCrated() {
        super.activityCrated()
        // Passing none for both the enter and exit animations makes the switch to this screen look
        // like a tab change.
        overridePendingTransition(R.anim.none, R.anim.none,)
        // This marks favorites as the selected bottom-bar item while the login prompt is
        // displayed.
        selectedNavigationItemId = R.id.nav_favorite
    }

    override val isBottomBarVisible = true

    override fun setupToolbar() {
        super.setupToolbar()
        supportActionBar?.run {
            // The home button is disabled as well as hidden, so the toolbar offers no way back
            // from this tab.
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
        }
    }

    override fun onLoginSuccess() {
        // FavoriteActivity is started before finish, so the user lands on the list.
        startActivity(Intent(this, FavoriteActivity::class.java))
        finish()
    }
}
