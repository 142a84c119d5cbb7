/*
 * Opens the full-screen banner the way the dashboard starts it, then checks its content and its
 * button. The text and the picture are awaited, since they are not there right after setup. A
 * click on the button must start the product screen with the product id from the banner's link.
 */
package pl.com.ralmetra.centauros.bannerFullScreen

import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.shown
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.overHttps
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView

/** The home screen opens the stand-in's full-screen banner with its picture; its button follows the banner's link to the product. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BannerFullScreenActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun bannerOpensItsProduct() {
        // This is called before the dashboard is built, so it is in effect for every request the
        // screens below make.
        api.overHttps()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // The banner's Intent is the one the dashboard activity itself started, so the extras are
        // what the app really passes.
        val banner = Robolectric.buildActivity(BannerFullScreenActivity::class.java, started(dashboard, BannerFullScreenActivity::class.java)).setup().get()
        waitFor { "Nowość: krem z filtrem" in shown(banner.window.decorView) }
        // the banner's picture arrives
        waitFor { banner.findViewById<DashboardMediaView>(R.id.image)!!.binding.image.drawable != null }

        banner.findViewById<Button>(R.id.button)!!.performClick()

        // 104 is the product id from the banner's link, passed as the "product_id" extra. A result
        // of -1 would mean the extra is absent.
        assertEquals(104, started(banner, ProductActivity::class.java).getIntExtra("product_id", -1))
    }
}
