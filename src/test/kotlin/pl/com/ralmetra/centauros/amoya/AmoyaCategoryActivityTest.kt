package pl.com.ralmetra.centauros.amoya

import android.content.Intent
import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.host.waitFor

/**
 * Amoya's rituals as a user finds them: from the home screen's categories to all categories, one category's rituals
 * (only its own) with its recommended and other products, all of them filtered to podcasts, and the ritual's own screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class AmoyaCategoryActivityTest {
    /**
     * Serves the categories, rituals and products that the asserted texts come from.
     */
    @get:Rule val api = StandInApi()

    @Test
    fun categoryShowsItsRitualsAndTheChosenOneOpens() {
        signIn()
        val home = Robolectric.buildActivity(AmoyaHomeActivity::class.java).setup().get()
        // Waits for the home's content to load before touching the more button, whose visibility
        // comes after it.
        waitFor { "Dziś postaw na spokój i krótki oddech." in home.shownTexts() }
        waitFor { home.findViewById<View>(R.id.more_button)!!.isShown }
        val more = home.findViewById<View>(R.id.more_button)!!
        scrollAndTap(more)

        // The intent the more button started carries whatever the all-categories screen needs, so
        // the test builds that screen from it.
        val all = Robolectric.buildActivity(AmoyaAllCategoriesActivity::class.java, nextStartedScreen(clock = true)).setup().get()
        assertTrue(all.shownTexts().containsAll(listOf("Sen", "Oddech")))
        tapText(all.window.decorView, "Sen")

        // the category screen is internal to the app's module: built from the screen its intent names
        val categoryIntent = nextStartedScreen(clock = true)
        // Checking the class name first keeps Class.forName from loading a screen other than the
        // category one.
        assertEquals("pl.com.ralmetra.centauros.amoya.AmoyaCategoryActivity", categoryIntent.component!!.className)
        val category = Robolectric.buildActivity(Class.forName(categoryIntent.component!!.className).asSubclass(Activity::class.java),
            categoryIntent).setup().get()
        waitFor { "Opowieść na dobranoc" in category.shownTexts() }
        // Only Sen's rituals are listed: Wieczorne wyciszenie is present and Oddech pudełkowy, a
        // ritual from another category, is not.
        assertTrue("Wieczorne wyciszenie" in category.shownTexts())
        assertFalse("Oddech pudełkowy" in category.shownTexts())
        waitFor { "Aqualis Krem na noc 50 ml" in category.shownTexts() }
        assertTrue(category.shownTexts().containsAll(listOf("Na spokojny wieczór", "Może też się przydać")))
        // Each product is looked up inside its own list's view, so a product shown in the wrong
        // list fails the test.
        assertTrue("Aqualis Krem na noc 50 ml" in shownTexts(category.findViewById<View>(R.id.recommended_product_list)!!))
        assertTrue("Aqualis Krem nawilżający 50 ml" in shownTexts(category.findViewById<View>(R.id.recommended_other_product_list)!!))
        val showAll = category.findViewById<View>(R.id.show_all)!! // the category has more rituals than its list's three
        scrollAndTap(showAll)

        val rituals = Robolectric.buildActivity(AmoyaAllRitualsActivity::class.java, nextStartedScreen(clock = true)).setup().get()
        waitFor { "Wieczorne wyciszenie" in rituals.shownTexts() }
        // The podcast filter must drop Wieczorne wyciszenie while Opowieść na dobranoc stays
        // listed to be tapped.
        rituals.findViewById<View>(R.id.filterPodcast)!!.performClick()
        waitFor { "Wieczorne wyciszenie" !in rituals.shownTexts() }
        tapText(rituals.window.decorView, "Opowieść na dobranoc")

        val ritual = Robolectric.buildActivity(AmoyaRitualActivity::class.java, nextStartedScreen(clock = true)).setup().get()
        // The ritual screen's title view shows the tapped ritual, and its author's name appears
        // somewhere on the screen.
        assertEquals("Opowieść na dobranoc", ritual.findViewById<android.widget.TextView>(R.id.titleText)!!.text.toString())
        assertTrue("Jan Wrona" in ritual.shownTexts())
    }
}
