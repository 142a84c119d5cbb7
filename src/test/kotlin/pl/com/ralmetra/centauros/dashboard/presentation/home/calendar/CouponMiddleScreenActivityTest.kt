package pl.com.ralmetra.centauros.dashboard.presentation.home.calendar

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

/**
 * A calendar window's coupon: the screen between the calendar and the coupon shows the coupon's campaign and the count of
 * its coupons left (the seasonal calendar's window pool), and opens the coupon.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CouponMiddleScreenActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun showsTheCouponAndOpensIt() {
        // Signing in first lets the screen's requests carry a user.
        signIn()
        val intent = CouponMiddleScreenActivity.prepareIntent(ApplicationProvider.getApplicationContext(), 1, "2026-12-17T00:00:00")
        val screen = Robolectric.buildActivity(CouponMiddleScreenActivity::class.java, intent).setup().get()
        runUntil { "Kremy" in screen.shownTexts() }
        runUntil { screen.getString(R.string.coupon_middle_screen_number, "40") in screen.shownTexts() }

        screen.findViewById<View>(R.id.see_coupon_btn)!!.performClick()
        // The details screen must get coupon 1, the id this screen was opened with; -1 would mean
        // the extra is missing.
        assertEquals(1, started(screen, CouponDetailsActivityRedesign::class.java).getIntExtra(CouponDetailsActivityRedesign.KEY_COUPON_ID, -1))
    }
}
