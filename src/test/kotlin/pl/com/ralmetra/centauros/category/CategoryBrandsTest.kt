/*
 * Scrolls the categories screen until the brands row's show_all button is on screen. It then
 * checks that row's title and its first brand, and clicks show_all, which must start
 * BrandActivity.
 */
package pl.com.ralmetra.centauros.category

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
import pl.com.ralmetra.centauros.categoryV6.BrandActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts

/** Categories: below the shop's categories, the brands row shows the shop's brands, and its "show all" opens the brand list. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CategoryBrandsTest {
    @get:Rule val api = StandInApi()

    @Test
    fun brandsRowOpensTheBrandList() {
        val categories = Robolectric.buildActivity(CategoryActivity::class.java).setup().get()
        // This scrollTo form takes a condition rather than a text. The condition is met once
        // show_all is on screen, and the safe call treats a button not yet bound as not shown.
        runUntil { scrollTo(categories.findViewById<RecyclerView>(R.id.recycler_view)!!) { categories.findViewById<View>(R.id.show_all)?.isOnScreen() == true } }
        // show_all's parent is taken as the brands row, so the checks below search only inside it.
        val row = categories.findViewById<View>(R.id.show_all)!!.parent as View
        // Called on the row, findViewById finds the row's own recycler_view, not the outer list
        // with the same id. getChildAt(0) is null for an empty row, which compares as false.
        assertTrue("Marki" in shownTexts(row) && row.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0)?.isOnScreen() == true)
        categories.findViewById<View>(R.id.show_all)!!.performClick()
        assertEquals(BrandActivity::class.java.name, nextStartedScreen(clock = true).component!!.className)
    }
}
