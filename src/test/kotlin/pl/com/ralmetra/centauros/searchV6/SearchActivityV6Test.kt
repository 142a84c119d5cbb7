/*
 * Builds the search screen with no intent, types "krem" and waits for a suggestion line. It then
 * fires the keyboard's search action and waits for a price. Waiting for the suggestions first
 * means the search action runs only after the typing has been handled.
 */
package pl.com.ralmetra.centauros.searchV6

import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts

/** Search: a typed phrase gets its suggestions, and searching it lists the matching products with their prices. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SearchActivityV6Test {
    @get:Rule val api = StandInApi()

    @Test
    fun typedPhraseSuggestsThenListsTheMatchingProducts() {
        val activity = Robolectric.buildActivity(SearchActivityV6::class.java).setup().get()
        val input = activity.binding.searchInput.getEditText()
        input.setText("krem")
        runUntil { "w kategorii Kremy" in shownTexts(activity.window.decorView) }

        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runUntil { "19,99 zł" in shownTexts(activity.window.decorView) }
        val shown = shownTexts(activity.window.decorView)
        // Passing the shown texts as the message prints them if the check fails. The shampoo check
        // is a substring match against every shown line.
        assertTrue(shown.toString(), "Aqualis Krem nawilżający 50 ml" in shown && "24,49 zł" in shown && shown.none { "Szampon" in it })
    }
}
