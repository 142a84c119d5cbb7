package pl.com.ralmetra.centauros.calendar

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.json.JSONArray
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
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/**
 * A news calendar window's coupon the user doesn't hold yet: the screen offers it (with no error button and no coupon description), taking it
 * (the button, on screen) makes it the user's active coupon at the shop, and the screen then shows it as the user's, without the product's
 * name, and opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CalendarNewsCouponDetailsActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun takingTheCouponMakesItTheUsers() {
        val token = signIn().authTokenV5
        val app = ApplicationProvider.getApplicationContext<Application>()
        val screen = Robolectric.buildActivity(CalendarNewsCouponDetailsActivity::class.java,
            CalendarNewsCouponDetailsActivity.prepareIntent(app, 3, "2026-12-10T00:00:00", "", 201, false)).setup().get()
        runUntil { app.getString(R.string.calendar_news_coupon_not_activated_header) in screen.shownTexts() }
        assertFalse(screen.findViewById<View>(R.id.error_button)!!.isShown || screen.findViewById<View>(R.id.coupon_description)!!.isShown)

        val button = screen.findViewById<View>(R.id.positive_button)!!
        assertTrue(button.isOnScreen())
        button.performClick()
        runUntil { app.getString(R.string.calendar_news_coupon_activated_header) in screen.shownTexts() }
        assertFalse("Herbana Szampon ziołowy 300 ml" in screen.shownTexts())
        val coupons = api.call("GET", "nCrm/coupons", token = token) as JSONArray
        val taken = (0 until coupons.length()).map { coupons.getJSONObject(it) }.single { it.getInt("Id") == 3 }
        assertEquals("1", taken.getString("StatusId"))

        assertTrue(button.isOnScreen())
        button.performClick()
        assertEquals(3, started(screen, CouponDetailsActivityRedesign::class.java).getIntExtra(CouponDetailsActivityRedesign.KEY_COUPON_ID, -1))
    }
}
