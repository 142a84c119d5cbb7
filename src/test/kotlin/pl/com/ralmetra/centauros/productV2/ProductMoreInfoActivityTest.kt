package pl.com.ralmetra.centauros.productV2

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.tapText

/** A product's older extended description (none for the new rich-content screen): from the product page's description tab, the more-info screen shows the shop's description. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ProductMoreInfoActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTheProductsDescription() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProductActivity::class.java).putExtra("product_id", 103)
        val product = Robolectric.buildActivity(ProductActivity::class.java, intent).setup().get()
        runUntil { "Lumera Płyn micelarny 400 ml" in product.shownTexts() }
        runUntil { "Product description new" in product.shownTexts() } // the description row, once the shop's description has come
        val description = product.findViewById<View>(R.id.rich_content_title)!!
        runUntil { scrollOnScreen(description); description.isOnScreen() }
        tapText(description, "Product description new")
        val opened = nextStartedScreen(clock = true)
        assertEquals(ProductMoreInfoActivity::class.java.name, opened.component!!.className)

        val moreInfo = Robolectric.buildActivity(ProductMoreInfoActivity::class.java, opened).setup().get()
        val text = moreInfo.findViewById<WebView>(R.id.rich_content)!!
        val page = shadowOf(text)
        // the page shows an empty description until the shop's answer comes
        runUntil { page.lastLoadDataWithBaseURL?.data?.contains("Delikatnie zmywa makijaż, nie wymaga spłukiwania.") == true }
        assertTrue((text.parent as View).isOnScreen()) // the description's page (a WebView here has no size of its own)
    }
}
