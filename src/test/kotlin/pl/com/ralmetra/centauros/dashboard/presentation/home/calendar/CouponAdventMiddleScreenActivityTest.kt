package pl.com.ralmetra.centauros.dashboard.presentation.home.calendar

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.calendar.adapter.ActionType
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.deepLinkingWebView.LandingPageActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/**
 * An advent calendar window: taking its prize claims one from the window's pool (the stand-in's pool shrinks) and the
 * window then shows the prize as the user's, with the e-mail its code goes to; a window whose pool is used up offers
 * the consolation prize, whose taking opens its landing page; a coupon window's coupon, in date, is offered and, taken,
 * becomes the user's active coupon, whose details the window then opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CouponAdventMiddleScreenActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun takingThePrizeClaimsItFromThePool() {
        val token = signIn().authTokenV5
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The date string is the window's key and is reused in the calendar request path below;
        // the coupon window further down is built with 4, the id its coupon is checked by.
        val screen = Robolectric.buildActivity(CouponAdventMiddleScreenActivity::class.java,
            CouponAdventMiddleScreenActivity.prepareIntent(app, 0, "2026-12-05T00:00:00", ActionType.CUSTOM_PRIZE)).setup().get()
        // Waiting for the header keeps the click from landing before the window's data has
        // arrived.
        runUntil { app.getString(R.string.coupon_advent_mid_sc_header) in screen.shownTexts() }

        // see_coupon_btn is the one action button; what it does depends on the window: the prize
        // here, then the consolation prize, then the coupon.
        screen.findViewById<View>(R.id.see_coupon_btn)!!.performClick()
        runUntil { app.getString(R.string.coupon_advent_det_sc_coupon_assigned_header) in screen.shownTexts() }
        val window = api.call("GET", "loyalty/api/Calendar/2026-12-05T00:00:00", token = token) as JSONObject
        // 4 is the pool left after this claim.
        assertEquals(4, window.getInt("couponCount"))
        assertTrue(window.getBoolean("isCouponWon"))
        // The signed-in user's e-mail, where the prize code goes, must be among the shown texts.
        assertTrue("anna@example.com" in screen.shownTexts())
        screen.findViewById<View>(R.id.finish_btn)!!.performClick()
        // After the prize is shown, finish_btn closes the screen instead of opening another.
        assertTrue(screen.isFinishing)

        val exhausted = Robolectric.buildActivity(CouponAdventMiddleScreenActivity::class.java,
            CouponAdventMiddleScreenActivity.prepareIntent(app, 0, "2026-12-06T00:00:00", ActionType.CUSTOM_PRIZE)).setup().get()
        runUntil { app.getString(R.string.coupon_advent_mid_sc_btn_take_consolation_prize) in exhausted.shownTexts() }
        exhausted.findViewById<View>(R.id.see_coupon_btn)!!.performClick()
        val landing = started(exhausted, LandingPageActivity::class.java)
        // The landing page is handed the consolation prize's address in its URL extra.
        assertEquals("http://www.shop.example/kalendarz/pocieszenie", landing.getStringExtra("URL"))
        // Taking the consolation prize hands over to the landing page and finishes this screen.
        assertTrue(exhausted.isFinishing)

        val coupon = Robolectric.buildActivity(CouponAdventMiddleScreenActivity::class.java,
            CouponAdventMiddleScreenActivity.prepareIntent(app, 4, "2026-12-07T00:00:00", ActionType.COUPON)).setup().get()
        // The coupon subheader marks a COUPON window whose coupon is in date and offered.
        runUntil { app.getString(R.string.coupon_advent_mid_sc_subheader_coupon) in coupon.shownTexts() }
        coupon.findViewById<View>(R.id.see_coupon_btn)!!.performClick()
        runUntil { app.getString(R.string.coupon_advent_det_sc_coupon_assigned_header) in coupon.shownTexts() }
        // The user's coupon list is searched for the one entry with Id 4; single throws if none or
        // several match, and StatusId "1" is the active state.
        assertEquals("1", (api.call("GET", "nCrm/coupons", token = token) as JSONArray).let { list ->
            (0 until list.length()).map { list.getJSONObject(it) }.single { it.getInt("Id") == 4 }.getString("StatusId") })
        coupon.findViewById<View>(R.id.finish_btn)!!.performClick()
        // Once a coupon is taken, finish opens its details keyed by coupon id 4; the default -1
        // would show the extra is missing.
        assertEquals(4, started(coupon, CouponDetailsActivityRedesign::class.java).getIntExtra(CouponDetailsActivityRedesign.KEY_COUPON_ID, -1))
    }
}
