package pl.com.ralmetra.centauros.productAvailability

import android.content.Intent
import android.view.View
import android.widget.EditText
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
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.productV2.ProductActivity

/** The product page's check of availability in shops: the shops that hold the product, narrowed by the city typed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w400dp-h4000dp")
class ProductAvailabilityInShopsTest {
    @get:Rule val api = StandInApi()

    @Test
    fun listsTheShopsThatHoldTheProduct() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProductActivity::class.java).putExtra("product_id", 202)
        val product = Robolectric.buildActivity(ProductActivity::class.java, intent).setup().get()
        runUntil { product.findViewById<View>(R.id.product_availability_first_check_button)?.isShown == true }
        product.findViewById<View>(R.id.product_availability_first_check_button)!!.performClick()
        val opened = nextStartedScreen(clock = true)
        assertEquals(ShopsActivity::class.java.name, opened.component!!.className)

        val shops = Robolectric.buildActivity(ShopsActivity::class.java, opened).setup().get()
        runUntil { shops.shownTexts().containsAll(listOf("Marszałkowska 10", "Floriańska 3")) }
        shops.findViewById<EditText>(R.id.searchInput)!!.setText("kraków")
        runUntil { "Marszałkowska 10" !in shops.shownTexts() }
        assertTrue(shops.shownTexts().toString(), "Floriańska 3" in shops.shownTexts())
    }
}
