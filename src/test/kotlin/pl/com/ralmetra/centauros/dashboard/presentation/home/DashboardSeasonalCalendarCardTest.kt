package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.calendar.CalendarSmileWinnerActivity
import pl.com.ralmetra.centauros.dashboard.presentation.home.calendar.CouponMiddleScreenActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText

/**
 * The seasonal calendar card (layout 47), the shop's one calendar on a signed-in user's home list (no news calendar's card):
 * it shows its window; she taps it, it opens and wins its coupon from the window's pool, and the card, all its windows
 * opened, shows its winner's text; a tap on it then opens the screen of the prize for all windows, which names her e-mail
 * and closes by its button. On her home later, the opened window opens its coupon's screen, with the count of the
 * window's coupons left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardSeasonalCalendarCardTest {
    @get:Rule
    val api = StandInApi()

    /** Opens the home and taps the card's window that takes a tap (a tile of its title's card), once on the screen. */
    private fun tapWindow(): DashboardActivity {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val home = activity.findViewById<RecyclerView>(R.id.dashboardList)!!
        fun window(): View? = ArrayList<View>().also { home.findViewsWithText(it, "Zimowy kalendarz", View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it.isShown }?.let { title -> generateSequence(title.parent as View) { it.parent as? View }.firstNotNullOf { it.findViewById<RecyclerView>(R.id.gift_list) } }
            ?.let { gifts -> (0 until gifts.childCount).map(gifts::getChildAt) }?.firstOrNull { it.hasOnClickListeners() && it.isOnScreen() }
        runUntil(20) { scrollTo(home) { window() != null } }
        assertFalse(scrollTo(home, "Odkryj nowości dnia")) // she looks over her whole home: no news calendar's card
        runUntil { scrollTo(home) { window() != null } }
        window()!!.performClick()
        return activity
    }

    @Test
    fun aWindowOpensAndWinsItsCoupon() {
        val token = signIn().authTokenV5
        val activity = tapWindow()
        runUntil { "Wszystkie okienka otwarte!" in activity.shownTexts() }
        val opened = ((api.call("GET", "calendar/api/SeasonalCalendar/all", token = token) as JSONObject)
            .getJSONObject("calendarDetails").getJSONArray("calendar").getJSONObject(0))
        assertEquals(listOf("Opened", true, 39), listOf(opened.getString("windowState"), opened.getBoolean("isCouponWon"), opened.getInt("couponCount")))
        tapText(activity.findViewById(R.id.dashboardList)!!, "Zimowy kalendarz") // every window open, she taps the card
        val winner = Robolectric.buildActivity(CalendarSmileWinnerActivity::class.java, started(activity, CalendarSmileWinnerActivity::class.java)).setup().get()
        assertTrue(winner.shownTexts().containsAll(listOf("anna@example.com", "Zamknij")))
        scrollAndTap(winner.findViewById(R.id.button3)!!)
        assertTrue(winner.isFinishing)

        val intent = started(tapWindow(), CouponMiddleScreenActivity::class.java)
        assertEquals(listOf(1, "2026-12-17T00:00:00"), listOf(intent.getIntExtra("COUPON_ID", 0), intent.getStringExtra("DATE_STRING")))
        val screen = Robolectric.buildActivity(CouponMiddleScreenActivity::class.java, intent).setup().get()
        runUntil { screen.getString(R.string.coupon_middle_screen_number, "39") in screen.shownTexts() }
    }
}
