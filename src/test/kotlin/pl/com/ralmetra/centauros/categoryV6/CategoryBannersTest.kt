/*
 * Scrolls the first-level categories list to the extra tile and taps it. The started intent's data
 * must be the tile's web address.
 */
package pl.com.ralmetra.centauros.categoryV6

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.tapText

/** The categories' first level shows the shop's extra tile beside its categories; the tile opens its link in the app. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CategoryBannersTest {
    @get:Rule val api = StandInApi()

    @Test
    fun extraTileOpensItsLink() {
        val first = Robolectric.buildActivity(CategoryFirstLvlActivityV6::class.java).setup().get()
        // The tile is found by its text in category_first_lvl_list, scrolling until it is shown.
        runUntil { scrollTo(first.findViewById(R.id.category_first_lvl_list)!!, "Promocje tygodnia") }
        tapText(first.window.decorView, "Promocje tygodnia")
        // Only the data is compared; the started screen's class is not checked.
        assertEquals("https://www.shop.example/promocje", nextStartedScreen(clock = true).data.toString())
    }
}
