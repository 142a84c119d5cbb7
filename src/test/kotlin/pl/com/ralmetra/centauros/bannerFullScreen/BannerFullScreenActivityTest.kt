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
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.productV2.ProductActivity

/** The home screen opens the stand-in's full-screen banner; its button follows the banner's link to the product. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BannerFullScreenActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun bannerOpensItsProduct() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val banner = Robolectric.buildActivity(BannerFullScreenActivity::class.java, started(dashboard, BannerFullScreenActivity::class.java)).setup().get()
        waitFor { "Nowość: krem z filtrem" in shown(banner.window.decorView) }

        banner.findViewById<Button>(R.id.button)!!.performClick()

        assertEquals(104, started(banner, ProductActivity::class.java).getIntExtra("product_id", -1))
    }
}
