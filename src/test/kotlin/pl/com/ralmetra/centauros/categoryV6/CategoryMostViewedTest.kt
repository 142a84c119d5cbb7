/*
 * Signs in, opens the first category level, and waits for a recommended category to be shown. It
 * then scrolls the recommended list onto the screen and taps the category, which must start
 * CatalogV6Activity.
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
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText

/** A signed-in user's first category level shows the categories viewed most (Kremy, under Twarz); one opens its catalogue. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CategoryMostViewedTest {
    @get:Rule val api = StandInApi()

    @Test
    fun mostViewedCategoryOpensItsCatalogue() {
        // Signing in comes first, since the list of categories viewed most belongs to a signed-in
        // user.
        signIn()
        val first = Robolectric.buildActivity(CategoryFirstLvlActivityV6::class.java).setup().get()
        // The wait is on the text anywhere on screen; the recommended list itself is checked only
        // after scrolling.
        runUntil { "Kremy" in first.shownTexts() }
        val mostViewed = first.findViewById<View>(R.id.category_recommended_list)!!
        scrollOnScreen(mostViewed)
        assertTrue(mostViewed.isOnScreen())
        // The tap is made among the whole window's views, after the recommended list has been
        // scrolled into view.
        tapText(first.window.decorView, "Kremy")
        assertEquals(CatalogV6Activity::class.java.name, nextStartedScreen(clock = true).component!!.className)
    }
}
