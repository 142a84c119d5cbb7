package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.calendar.CalendarNewsCouponDetailsActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.shown
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * The news calendar card, the shop's one calendar (a test's choice) on a signed-in user's home list (no seasonal calendar's
 * card): her opened window (opened on another device) shows its coupon.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardNewsCalendarCardTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun openedWindowShowsItsCoupon() {
        @Suppress("UNCHECKED_CAST") (api.state("calendar") as AtomicReference<String>).set("kalendarz-nowosci") // the shop's calendar now
        val token = signIn().authTokenV5
        // windowId names the discovered window by a date-time string, and the token is that of the
        // user just signed in.
        api.call("POST", "calendar/api/NewsCalendar/discovery", JSONObject().put("windowId", "2026-12-10T00:00:00").put("tryToClaimMainPrize", false), token)
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        lateinit var window: View
        waitFor {
            scrollHomeToEnd(activity)
            // gift_list can be absent while the card is not yet bound, so the safe calls keep the
            // wait going instead of throwing. window is assigned only when the whole condition
            // holds.
            val gifts = activity.findViewById<RecyclerView>(R.id.gift_list)
            "Odkryj nowości dnia" in shown(activity.window.decorView) && gifts?.getChildAt(0)?.takeIf { it.hasOnClickListeners() && it.isOnScreen() }?.also { window = it } != null
        }

        window.performClick()
        val coupon = Robolectric.buildActivity(CalendarNewsCouponDetailsActivity::class.java,
            started(activity, CalendarNewsCouponDetailsActivity::class.java)).setup().get()
        // The header is read through getString, so the check follows the app's own resources.
        runUntil { activity.getString(R.string.calendar_news_coupon_not_activated_header) in coupon.shownTexts() }
        assertFalse(scrollTo(activity.findViewById(R.id.dashboardList)!!, "Zimowy kalendarz"))
    }
}
