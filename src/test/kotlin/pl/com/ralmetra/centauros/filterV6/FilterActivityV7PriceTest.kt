/*
 * Opens the filters from a search, types 10 as the lowest price and sends Done, waits for
 * priceCount, then hands the search, its filters Intent and the filters screen to the shared
 * confirm check.
 */
package pl.com.ralmetra.centauros.filterV6

import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.runUntil

/** The filters' lowest price, typed in: the search's list keeps only the products from that price up. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class FilterActivityV7PriceTest {
    @get:Rule val api = StandInApi()

    @Test
    fun aTypedLowestPriceNarrowsTheList() {
        // searchAndOpenFilters gives the search screen, the Intent that opens the filters and the
        // filters screen, in that order.
        val (search, filtersIntent, filters) = searchAndOpenFilters()
        runUntil { filters.binding.minPriceInput.text.toString() == "7" }
        scrollOnScreen(filters.binding.minPriceInput)
        // The field must be visible after the scroll, not only present in the layout.
        assertTrue(filters.binding.minPriceInput.isOnScreen())
        filters.binding.minPriceInput.requestFocus()
        filters.binding.minPriceInput.setText("10")
        filters.binding.minPriceInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        runUntil { filters.binding.priceCount.isShown }

        confirmFiltersAndSeeNarrowedList(search, filtersIntent, filters)
    }
}
