/*
 * Scrolls the grouped brand list to a brand, taps it, and checks that BrandZoneActivity is
 * started. Built from that intent, the zone must show the brand's name as its toolbar title and
 * one of its products in the product slider.
 */
package pl.com.ralmetra.centauros.categoryV6

import androidx.recyclerview.widget.RecyclerView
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
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.tapText

/** Brands: the brand list shows the shop's brands, and a brand opens its zone under the brand's name, with a slider of its products. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BrandZoneActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun brandOpensItsZone() {
        val brands = Robolectric.buildActivity(BrandActivity::class.java).setup().get()
        val list = brands.findViewById<RecyclerView>(R.id.grouped_brands_rv)!!
        // The list is scrolled to one brand and then to the tapped one, in that order, with a
        // separate wait for each.
        runUntil { scrollTo(list, "Herbana") }
        runUntil { scrollTo(list, "Lumera") }
        tapText(list, "Lumera")
        val opened = nextStartedScreen(clock = true)
        assertEquals(BrandZoneActivity::class.java.name, opened.component!!.className)
        // The zone runs with the intent the brand list started, so the brand it shows comes only
        // from that intent.
        val zone = Robolectric.buildActivity(BrandZoneActivity::class.java, opened).setup().get()
        val toolbar = zone.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        // Kotlin's == calls equals on the CharSequence title, so this holds only when the title is
        // set as a plain String; a spanned title with the same letters would not equal it.
        runUntil { toolbar.title == "Lumera" }
        assertTrue(toolbar.isOnScreen())
        // Only the slider's texts are searched, so the product name must appear in that list and
        // not elsewhere on the screen.
        runUntil { "Lumera Płyn micelarny 400 ml" in shownTexts(zone.findViewById(R.id.product_slider_recycler_view)!!) }
    }
}
