/*
 * Runs at a 360x640dp phone size, set through qualifiers. It checks the bottom navigation's menu
 * titles, then that each item view is on screen with its icon and label, then clicks every tab
 * except home. started pops started intents until one matches, so each check only looks past the
 * intents the earlier checks used up.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.main

import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.activity.BasketActivity
import pl.com.ralmetra.centauros.category.CategoryActivity
import pl.com.ralmetra.centauros.favorite.FavoriteActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.loginrequired.profile.ProfileLoginRequiredActivity

/** The home screen's bottom tabs, all five on a phone's screen: each opens its screen; the profile tab asks a signed-out user to sign in first. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w360dp-h640dp")
class DashboardTabsTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun tabsOpenTheirScreens() {
        // No sign-in here, so the profile tab meets a signed-out user.
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.menu
        // The menu must hold exactly these five titles in this order.
        assertEquals(listOf("Start", "Szukaj", "Koszyk", "Ulubione", "Profil"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
        // each tab shows on the phone's screen, with its mark and its label
        val items = listOf(R.id.nav_dashboard, R.id.nav_search, R.id.nav_basket, R.id.nav_favorite, R.id.nav_profile).map { activity.findViewById<View>(it)!! }
        // Waiting until every item is on screen gives the bar time to lay out before its icons are
        // checked.
        waitFor { items.all { it.isOnScreen() } }
        // Each item's icon view must be shown and have a drawable; an empty icon slot would fail.
        items.forEach { item ->
            assertTrue(item.findViewById<ImageView>(com.google.android.material.R.id.navigation_bar_item_icon_view)!!.let { it.isShown && it.drawable != null })
        }
        // The labels shown across the items, in order, must be just the five titles; any extra
        // shown text would fail the check.
        assertEquals(listOf("Start", "Szukaj", "Koszyk", "Ulubione", "Profil"), items.flatMap { shownTexts(it) })

        // The search tab opens CategoryActivity.
        activity.findViewById<View>(R.id.nav_search)!!.performClick()
        started(activity, CategoryActivity::class.java)

        activity.findViewById<View>(R.id.nav_basket)!!.performClick()
        started(activity, BasketActivity::class.java)

        activity.findViewById<View>(R.id.nav_favorite)!!.performClick()
        started(activity, FavoriteActivity::class.java)

        // A signed-out user's profile tab leads to the sign-in request screen.
        activity.findViewById<View>(R.id.nav_profile)!!.performClick()
        started(activity, ProfileLoginRequiredActivity::class.java)
    }
}
