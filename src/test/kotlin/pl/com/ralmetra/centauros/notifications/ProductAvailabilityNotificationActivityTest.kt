/*
 * Opens the back-in-stock screen for a known product and a known shop. The test waits for the
 * product label to be filled in, then checks the whole sentence: the product's name and the shop's
 * street and city.
 */
package pl.com.ralmetra.centauros.notifications

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor

/** The "product is back" notification's screen names the product and the shop (its street and city) where it can be had. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ProductAvailabilityNotificationActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTheProductAndTheShopThatHasIt() {
        // The arguments are the product's id, 101, then the shop's, 2002; the other tests in this
        // group swap in 999 or 9999 to make one of them unknown.
        val screen = Robolectric.buildActivity(ProductAvailabilityNotificationActivity::class.java,
            ProductAvailabilityNotificationActivity.prepareIntent(ApplicationProvider.getApplicationContext(), 101, 2002)).setup().get()
        // The label is empty until both lookups have come back.
        waitFor { screen.binding.productName.text.isNotEmpty() }
        // The product name and the shop's address are joined into one sentence.
        assertEquals("Produkt Aqualis Krem nawilżający 50 ml jest dostępny tu: Floriańska 3 Kraków", screen.binding.productName.text.toString())
    }
}
