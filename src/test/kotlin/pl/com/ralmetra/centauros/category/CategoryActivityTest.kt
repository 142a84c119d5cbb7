/*
 * Goes through the categories screen in two steps. Tapping the capsule Włosy must start a screen
 * whose intent data is that category's web address. Tapping Twarz and then Kremy in the nested
 * list must start CatalogV6Activity. That intent then builds the catalogue itself, whose products
 * must include a cream from Kremy and nothing whose name holds Płyn or Szampon.
 */
package pl.com.ralmetra.centauros.category

import android.app.Activity
import android.view.View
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
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.tapText

/** Categories: the capsule above them opens its category's address in the app; the shop's category tree opens down to a category, whose catalogue lists its products only. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CategoryActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun categoryOpensItsProducts() {
        val categories = Robolectric.buildActivity(CategoryActivity::class.java).setup().get()
        // The outer list has the id recycler_view, and the capsule is looked for there before
        // anything is tapped.
        runUntil { scrollTo(categories.findViewById(R.id.recycler_view)!!, "Włosy") } // the capsule, first
        tapText(categories.window.decorView, "Włosy")
        // Only the started intent's data is compared, as text.
        assertEquals("https://www.shop.example/kategoria/wlosy,20", nextStartedScreen(clock = true).data.toString())
        runUntil { scrollTo(categories.findViewById(R.id.recycler_view)!!, "Twarz") }
        tapText(categories.window.decorView, "Twarz")
        // After Twarz the subcategories come in a second list with the id recyclerView, not
        // recycler_view; while that list is missing the check compares as false.
        runUntil { categories.findViewById<RecyclerView>(R.id.recyclerView)?.let { scrollTo(it, "Kremy") } == true }
        assertTrue(categories.findViewById<View>(R.id.back_category_new)!!.isOnScreen())
        tapText(categories.window.decorView, "Kremy")
        val opened = nextStartedScreen(clock = true)
        assertEquals(CatalogV6Activity::class.java.name, opened.component!!.className)

        // The intent the category started builds the catalogue, so the catalogue runs with exactly
        // what the category put in that intent.
        val catalogue: Activity = Robolectric.buildActivity(CatalogV6Activity::class.java, opened).setup().get()
        runUntil { scrollTo(catalogue.findViewById(R.id.products_list)!!, "Lumera Krem z filtrem SPF 30 50 ml") }
        val shown = shownTexts(catalogue.window.decorView)
        // Names holding Płyn or Szampon belong to products outside Kremy, so any of them being
        // shown fails the check; the message lists every shown text.
        assertTrue(shown.toString(), "Aqualis Krem na noc 50 ml" in shown && shown.none { "Płyn" in it || "Szampon" in it })
    }
}
