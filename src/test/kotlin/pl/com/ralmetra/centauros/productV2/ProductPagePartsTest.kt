package pl.com.ralmetra.centauros.productV2

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.fillBasket
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.searchV6.SearchActivityV6

/**
 * The product page's parts below the product: its tags (a tag searches for it), the products bought with it (the user's
 * order of the cream with a shampoo), the other products of its line and the courier's cheapest price and free-delivery threshold.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ProductPagePartsTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTagsBoughtTogetherAndTheLine() {
        val token = signIn().authTokenV5
        api.fillBasket(token, 101 to 1, 201 to 2)
        api.call("POST", "order/00000000-0000-0000-0000-000000000001/application/2/system/1/saveWithStep2", JSONObject(), token)
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProductActivity::class.java).putExtra("product_id", 101)
        val activity = Robolectric.buildActivity(ProductActivity::class.java, intent).setup().get()
        // each part shows once its own answer has come
        runUntil { shownTexts(activity.window.decorView).containsAll(listOf("Kupowane razem", "Herbana Szampon ziołowy 300 ml",
            "Więcej z tej linii", "Aqualis Krem na noc 50 ml", "Nawilżające",
            "Product delivery cost new 1-2 dni robocze 8,99", "Product min free delivery 99")) }

        val tags = activity.findViewById<View>(R.id.tags_flow_layout)!!
        scrollOnScreen(tags)
        assertTrue(tags.isOnScreen())
        tapText(tags, "Nawilżające")
        assertEquals("Nawilżające", started(activity, SearchActivityV6::class.java).getStringExtra("suggestion"))
    }
}
