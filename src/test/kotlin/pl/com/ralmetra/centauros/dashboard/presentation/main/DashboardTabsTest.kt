package pl.com.ralmetra.centauros.dashboard.presentation.main

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.favorite.FavoriteActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.loginrequired.profile.ProfileLoginRequiredActivity

/** The home screen's bottom tabs: each opens its screen; the profile tab asks a signed-out user to sign in first. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardTabsTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun tabsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.menu
        assertEquals(listOf("Start", "Szukaj", "Koszyk", "Ulubione", "Profil"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })

        activity.findViewById<View>(R.id.nav_favorite)!!.performClick()
        started(activity, FavoriteActivity::class.java)

        activity.findViewById<View>(R.id.nav_profile)!!.performClick()
        started(activity, ProfileLoginRequiredActivity::class.java)
    }
}
