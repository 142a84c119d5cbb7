/*
 * Opens Amoya's recently added content for a signed-in user and checks the three rituals' order
 * and the empty-list view. It then taps category chips: Oddech narrows the list to its one ritual,
 * and Wszystkie brings all three back. The ritual titles are read only from inside the rituals
 * list, so chip and header texts don't count.
 */
package pl.com.ralmetra.centauros.amoya

import android.view.View
import androidx.test.core.app.ApplicationProvider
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
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.host.waitFor

/**
 * Amoya's recently added content lists every ritual newest first (and no empty-list note); a category's chip narrows the list to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class AmoyaRecentylAddedContentActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun newestFirstAndNarrowedByCategory() {
        signIn()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val screen = Robolectric.buildActivity(AmoyaRecentylAddedContentActivity::class.java,
            AmoyaRecentylAddedContentActivity.newIntent(app)).setup().get()
        val titles = listOf("Opowieść na dobranoc", "Oddech pudełkowy", "Wieczorne wyciszenie")
        // A lambda re-reads the list on each call, keeping only known titles in the order shown,
        // so the waits below see later updates.
        val listed = { shownTexts(screen.findViewById<View>(R.id.rituals_list)!!).filter { it in titles } }
        // The order is checked only once all three rituals are listed, not while the list is still
        // loading.
        waitFor { listed().size == 3 }
        assertEquals(titles, listed())
        assertFalse(screen.findViewById<View>(R.id.empty_list)!!.isShown) // the list has rituals

        // a category's chip, on screen, narrows the list
        fun chip(text: String) = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }
        waitFor { "Oddech" in screen.shownTexts() }
        assertTrue(chip("Oddech").isOnScreen())
        tapText(screen.window.decorView, "Oddech")
        // After the Oddech chip only Oddech pudełkowy remains.
        waitFor { listed() == listOf("Oddech pudełkowy") }
        assertTrue(chip("Wszystkie").isOnScreen())
        tapText(screen.window.decorView, "Wszystkie")
        // Wszystkie brings all three rituals back in their newest-first order.
        waitFor { listed() == titles }
    }
}
