package pl.com.ralmetra.centauros.freeDelivery

import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.navigationButton
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.freeDelivery.activity.FreeDeliveryActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor

/** The free-delivery info screen: the page and a tile a delivery kind with its threshold; the toolbar's back closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class FreeDeliveryScreenTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun showsThePageAndTheThresholds() {
        val activity = Robolectric.buildActivity(FreeDeliveryActivity::class.java).setup().get()
        waitFor { activity.shownTexts().containsAll(listOf("Darmowa dostawa", "InPost Paczkomaty 24/7", "Darmowa dostawa od 99,00 zł")) }
        // the toolbar's back, on the screen under the list, closes the page
        scrollAndTap(activity.findViewById<Toolbar>(R.id.toolbar)!!.navigationButton())
        assertTrue(activity.isFinishing)
    }
}
