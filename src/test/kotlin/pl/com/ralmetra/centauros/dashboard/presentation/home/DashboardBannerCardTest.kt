/*
 * Builds the home screen with the StandInApi rule in place and scrolls its list until the banner's
 * text is reached. It then taps that text and checks that the started ProductActivity carries
 * product id 104.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.dashboard.presentation.main.tapOn
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.productV2.ProductActivity

/** A banner card of the home list opens the product it advertises. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardBannerCardTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun bannerCardOpensItsProduct() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // The lambda's Boolean result from scrollTo is the condition runUntil is given, and the
        // text is searched only inside the dashboardList view.
        runUntil(20) { scrollTo(activity.findViewById(R.id.dashboardList)!!, "Nowość: krem z filtrem") }

        tapOn(activity.window.decorView, "Nowość: krem z filtrem")

        // getIntExtra falls back to -1, so a missing product_id fails the assertion instead of
        // matching 104.
        assertEquals(104, started(activity, ProductActivity::class.java).getIntExtra("product_id", -1))
    }
}
