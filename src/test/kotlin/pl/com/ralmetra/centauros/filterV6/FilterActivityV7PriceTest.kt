package pl.com.ralmetra.centauros.filterV6

import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.searchV6.SearchActivityV6

/** The filters' lowest price, typed in: the search's list keeps only the products from that price up. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class FilterActivityV7PriceTest {
    @get:Rule val api = StandInApi()

    @Test
    fun aTypedLowestPriceNarrowsTheList() {
        val search = Robolectric.buildActivity(SearchActivityV6::class.java).setup().get()
        search.binding.searchInput.getEditText().setText("płyn")
        runUntil { "Klarin Płyn do naczyń 1 l" in search.shownTexts() }
        search.binding.searchInput.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runUntil { "12,99 zł" in search.shownTexts() && "7,99 zł" in search.shownTexts() }

        search.binding.catalogFilters.performClick()
        val filtersIntent = nextStartedScreen(clock = true)
        val filters = Robolectric.buildActivity(FilterActivityV7::class.java, filtersIntent).setup().get()
        runUntil { filters.binding.minPriceInput.text.toString() == "7" }
        filters.binding.minPriceInput.requestFocus()
        filters.binding.minPriceInput.setText("10")
        filters.binding.minPriceInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        runUntil { filters.binding.priceCount.isShown }

        filters.binding.confirmButton.performClick()
        runUntil { filters.isFinishing }
        shadowOf(search).receiveResult(filtersIntent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        runUntil { "7,99 zł" !in search.shownTexts() && "12,99 zł" in search.shownTexts() }
        assertTrue(search.shownTexts().toString(), "Lumera Płyn micelarny 400 ml" in search.shownTexts())
    }
}
