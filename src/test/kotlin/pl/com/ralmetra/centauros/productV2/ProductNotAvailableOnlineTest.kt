/*
 * Opens product 301, which the online shop does not stock, and checks two things. The unavailable
 * message is in its own view and reachable on screen, and the basket button is not visible.
 */
package pl.com.ralmetra.centauros.productV2

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts

/** A product that the online shop (the virtual shop that the app's Remote Config fetch names) lacks: no basket button, and the page says so. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ProductNotAvailableOnlineTest {
    @get:Rule val api = StandInApi()

    @Test
    fun productWithoutOnlineStockIsNotOffered() {
        val product = Robolectric.buildActivity(ProductActivity::class.java,
            ProductActivity.prepareIntent(ApplicationProvider.getApplicationContext(), 301)).setup().get()
        // The wait is on the text anywhere on screen; the next lines pin it to the
        // unavailable_text view.
        runUntil { "Not available temporary online" in product.shownTexts() }
        val message = product.findViewById<TextView>(R.id.unavailable_text)!!
        scrollOnScreen(message)
        // Exact equality, so extra text in the view fails the assertion.
        assertTrue(message.text.toString() == "Not available temporary online" && message.isOnScreen())
        // Any visibility other than VISIBLE passes, so both INVISIBLE and GONE count as hidden.
        assertTrue(product.binding.productAddToList.visibility != View.VISIBLE)
    }
}
