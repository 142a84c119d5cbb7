/*
 * Opens the promotions entry on the categories screen and builds the catalogue from the intent it
 * starts. One product on promotion must be shown, and no text may name a night cream, a shampoo or
 * a dish product.
 */
package pl.com.ralmetra.centauros.category

import android.app.Activity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.tapText

/** The categories screen's promotions row lists the products sold below their old price, and those only. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CategoryPromotionsTest {
    @get:Rule val api = StandInApi()

    @Test
    fun promotionsListTheProductsOnPromotion() {
        val categories = Robolectric.buildActivity(CategoryActivity::class.java).setup().get()
        // Promocje sits further down the list, so the list is scrolled until that text is shown
        // before the tap.
        runUntil { scrollTo(categories.findViewById(R.id.recycler_view)!!, "Promocje") }
        tapText(categories.window.decorView, "Promocje")
        // The started intent is fed straight into the catalogue, so the list shown is whatever the
        // promotions entry asked for.
        val catalogue: Activity = Robolectric.buildActivity(CatalogV6Activity::class.java, nextStartedScreen(clock = true)).setup().get()
        // Waiting for a named product makes sure the list has loaded before shownTexts is read.
        runUntil { scrollTo(catalogue.findViewById(R.id.products_list)!!, "Herbana Odżywka do włosów 200 ml") }
        val shown = shownTexts(catalogue.window.decorView)
        // The excluded words match products sold at their usual price, so any of them being shown
        // fails the test; the message lists every shown text.
        assertTrue(shown.toString(), "Aqualis Krem nawilżający 50 ml" in shown && shown.none { "Krem na noc" in it || "Szampon" in it || "naczyń" in it })
    }
}
