/*
 * Types a phrase into the search screen and checks that suggestions show while typing. It then
 * submits the phrase with the IME search action and checks the product list: the list must show a
 * text naming the phrase, and no text anywhere on screen may hold the currency sign zł.
 */
package pl.com.ralmetra.centauros.catalogV6

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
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
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.searchV6.SearchActivityV6

/** A phrase that matches nothing: the catalogue shows its no-results message for that phrase and no priced result (only the suggestions that may interest). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CatalogNothingFoundTest {
    @get:Rule val api = StandInApi()

    @Test
    fun phraseWithNoProductsShowsTheEmptyResult() {
        val activity = Robolectric.buildActivity(SearchActivityV6::class.java).setup().get()
        val input = activity.binding.searchInput.getEditText()
        assertTrue(input.isOnScreen())
        input.setText("xyz")
        // Suggestions for the typed xyz must appear before the search is sent; the condition looks
        // for a suggestion text by its expected start.
        runUntil { shownTexts(activity.window.decorView).any { it.startsWith("Aqualis") } }
        assertTrue(activity.findViewById<View>(R.id.suggestion_recycler_view)!!.isOnScreen())
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // products_list may not exist yet; in that case the null result compares as false, so the
        // condition stays unmet.
        runUntil { activity.findViewById<RecyclerView>(R.id.products_list)?.let { scrollTo(it, "query xyz") } == true }
        val shown = shownTexts(activity.window.decorView)
        // No shown text may hold zł, that is, no price may be shown; if the check fails, its
        // message carries the full list of texts.
        assertTrue(shown.toString(), shown.none { "zł" in it })
    }
}
