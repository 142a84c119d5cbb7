/*
 * Taps a main category on the first level, which must start CategorySecondLvlV7Activity. Built
 * from that intent, the second level must list an entry starting with "Wszystko:" and the
 * category's name. It must leave out other main categories, and it must start CatalogV6Activity
 * when a subcategory is tapped.
 */
package pl.com.ralmetra.centauros.categoryV6

import android.view.View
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

/** Category levels: a main category opens its second level (all of it, then its subcategories), and a subcategory its catalogue. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CategoryLevelsTest {
    @get:Rule val api = StandInApi()

    @Test
    fun mainCategoryOpensSecondLevelThenCatalogue() {
        val first = Robolectric.buildActivity(CategoryFirstLvlActivityV6::class.java).setup().get()
        runUntil { scrollTo(first.findViewById(R.id.category_first_lvl_list)!!, "Twarz") }
        // The toolbar and the pager title must both be on screen once the list has loaded.
        assertTrue(first.findViewById<View>(R.id.toolbar)!!.isOnScreen() && first.findViewById<View>(R.id.category_pager_title)!!.isOnScreen())
        tapText(first.window.decorView, "Twarz")
        val secondIntent = nextStartedScreen(clock = true)
        assertEquals(CategorySecondLvlV7Activity::class.java.name, secondIntent.component!!.className)

        // The second level is built from the started intent, so the main category reaches it only
        // through that intent.
        val second = Robolectric.buildActivity(CategorySecondLvlV7Activity::class.java, secondIntent).setup().get()
        runUntil { scrollTo(second.findViewById(R.id.recyclerView)!!, "Kremy") }
        val shown = second.shownTexts()
        // startsWith allows more text after the category name in the all-of-it entry; Włosy,
        // another main category, must not be shown here.
        assertTrue(shown.toString(), shown.any { it.startsWith("Wszystko: Twarz") } && "Włosy" !in shown)
        tapText(second.window.decorView, "Kremy")
        // Only the class of the started screen is checked.
        assertEquals(CatalogV6Activity::class.java.name, nextStartedScreen(clock = true).component!!.className)
    }
}
