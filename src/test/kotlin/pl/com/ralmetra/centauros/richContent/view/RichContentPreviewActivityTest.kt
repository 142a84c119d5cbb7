/*
 * Opens ProductActivity for product 101, waits for the description row's text, scrolls the row
 * into view and taps it. It then checks that the started intent targets
 * RichContentPreviewActivity. That intent builds the preview screen, whose heading and paragraph
 * are looked for among its shown texts.
 */
package pl.com.ralmetra.centauros.richContent.view

import android.view.View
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
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.productV2.ProductActivity

/**
 * A product's rich content (the new rich content, which the app's Remote Config turns on), opened from its product
 * page's description row: its heading and paragraph show as the page's texts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RichContentPreviewActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTheProductsRichContent() {
        val product = Robolectric.buildActivity(ProductActivity::class.java,
            ProductActivity.prepareIntent(ApplicationProvider.getApplicationContext(), 101)).setup().get()
        runUntil { "Product description new" in product.shownTexts() }
        val description = product.findViewById<View>(R.id.rich_content_title)!!
        // The scroll is repeated inside runUntil until isOnScreen holds, so the tap below lands on
        // a visible row.
        runUntil { scrollOnScreen(description); description.isOnScreen() }
        tapText(description, "Product description new")
        // The tap is checked through the intent it started, taken here and compared by target
        // class.
        val opened = nextStartedScreen(clock = true)
        assertEquals(RichContentPreviewActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(RichContentPreviewActivity::class.java, opened).setup().get()
        // Texts are matched by containment, not equality, so a shown text holding the heading
        // among other words still passes.
        waitFor { screen.shownTexts().any { "Nawilżanie na cały dzień" in it } }
        assertTrue(screen.findViewById<View>(R.id.compose_view_container)!!.isOnScreen())
        // The shown texts are passed as the assertion message, so a failure lists what the screen
        // did show.
        assertTrue(screen.shownTexts().toString(), screen.shownTexts().any { "Lekka formuła z gliceryną szybko się wchłania." in it })
    }
}
