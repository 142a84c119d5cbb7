package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/**
 * The seasonal calendar card (layout 47) on a signed-in user's home list: it shows its window; she taps it, it opens and
 * wins its coupon from the window's pool, and the card, all its windows opened, shows its winner's text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardSeasonalCalendarCardTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun aWindowOpensAndWinsItsCoupon() {
        val token = signIn().authTokenV5
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val home = activity.findViewById<RecyclerView>(R.id.dashboardList)!!
        // the card's windows (its title's card) and the one she can open: the tile that takes a tap, on the screen
        fun windows(): List<View> = ArrayList<View>().also { home.findViewsWithText(it, "Zimowy kalendarz", View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it.isShown }?.let { title -> generateSequence(title.parent as View) { it.parent as? View }.firstNotNullOf { it.findViewById<RecyclerView>(R.id.gift_list) } }
            ?.let { gifts -> (0 until gifts.childCount).map(gifts::getChildAt) }.orEmpty()
        runUntil(20) { scrollTo(home) { windows().any { it.hasOnClickListeners() && it.isOnScreen() } } }

        windows().first { it.hasOnClickListeners() && it.isOnScreen() }.performClick()
        runUntil { "Wszystkie okienka otwarte!" in activity.shownTexts() }
        val opened = ((api.call("GET", "calendar/api/SeasonalCalendar/all", token = token) as JSONObject)
            .getJSONObject("calendarDetails").getJSONArray("calendar").getJSONObject(0))
        assertEquals(listOf("Opened", true, 39), listOf(opened.getString("windowState"), opened.getBoolean("isCouponWon"), opened.getInt("couponCount")))
    }
}
