package pl.com.ralmetra.centauros.calendar

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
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
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/** A news calendar window's coupon that the user holds: the screen shows it as the user's and opens its details. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CalendarNewsCouponDetailsActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun heldCouponOpensItsDetails() {
        signIn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val screen = Robolectric.buildActivity(CalendarNewsCouponDetailsActivity::class.java,
            CalendarNewsCouponDetailsActivity.prepareIntent(app, 2, "news-2026-12-10", "", 201, true)).setup().get()
        runUntil { app.getString(R.string.calendar_news_coupon_activated_header) in screen.shownTexts() }

        screen.findViewById<View>(R.id.positive_button)!!.performClick()
        assertEquals(2, started(screen, CouponDetailsActivityRedesign::class.java).getIntExtra(CouponDetailsActivityRedesign.KEY_COUPON_ID, -1))
    }
}
