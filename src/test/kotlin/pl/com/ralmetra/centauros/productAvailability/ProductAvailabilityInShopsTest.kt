/*
 * Follows the product page's availability check into the shops screen and filters that list by
 * city. The clock is set to midday before anything is built. The product screen's check button is
 * clicked, and the started intent builds ShopsActivity. The test first finds both the Warsaw and
 * Kraków shop rows in the unfiltered list, then types into the search field and expects only the
 * Warsaw row to drop out.
 */
package pl.com.ralmetra.centauros.productAvailability

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.middayOnThePhone
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.productV2.ProductActivity

/** The product page's check of availability in shops: the shops that hold the product, open at midday, narrowed by the city typed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ProductAvailabilityInShopsTest {
    @get:Rule val api = StandInApi()

    @Test
    fun listsTheShopsThatHoldTheProduct() {
        // Called before any screen exists, so the "Open Today To" text the test looks for is
        // judged at midday.
        middayOnThePhone()
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProductActivity::class.java).putExtra("product_id", 202)
        val product = Robolectric.buildActivity(ProductActivity::class.java, intent).setup().get()
        // The safe call keeps the condition false instead of throwing while the button is not yet
        // in the layout.
        runUntil { product.findViewById<View>(R.id.product_availability_first_check_button)?.isShown == true }
        val check = product.findViewById<View>(R.id.product_availability_first_check_button)!!
        // The button is scrolled into view and asserted on screen before the click, so the test
        // only taps what a user could reach.
        scrollOnScreen(check)
        assertTrue(check.isOnScreen())
        check.performClick()
        val opened = nextStartedScreen(clock = true)
        assertEquals(ShopsActivity::class.java.name, opened.component!!.className)

        val shops = Robolectric.buildActivity(ShopsActivity::class.java, opened).setup().get()
        val list = shops.findViewById<RecyclerView>(R.id.shopsList)!!
        // scrollTo returns whether it found the text, which makes it usable both as a wait
        // condition and in assertTrue.
        runUntil { scrollTo(list, "Marszałkowska 10") }
        assertTrue(scrollTo(list, "Open Today To"))
        runUntil { scrollTo(list, "Floriańska 3") }
        val search = shops.findViewById<EditText>(R.id.searchInput)!!
        assertTrue(search.isOnScreen())
        // Typed in lower case. The test expects the Floriańska 3 shop to stay listed and the
        // Marszałkowska 10 shop to go.
        search.setText("kraków")
        runUntil { "Marszałkowska 10" !in shops.shownTexts() }
        // The remaining shop is searched for again after filtering, because the list has changed.
        runUntil { scrollTo(list, "Floriańska 3") }
    }
}
