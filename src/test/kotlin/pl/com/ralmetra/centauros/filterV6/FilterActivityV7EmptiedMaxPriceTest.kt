/*
 * Opens the filters from a search, sets the lowest price to 10 as FilterActivityV7PriceTest does,
 * empties the highest price field and hands over to the shared confirm check.
 */
package pl.com.ralmetra.centauros.filterV6

import android.view.inputmethod.EditorInfo
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollOnScreen

/** The filters' lowest price typed in, then the highest price field emptied: confirming still narrows the list from that price up. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class FilterActivityV7EmptiedMaxPriceTest {
    @get:Rule val api = StandInApi()

    @Test
    fun anEmptiedHighestPriceStillConfirms() {
        val (search, filtersIntent, filters) = searchAndOpenFilters()
        // Waits for the field to show 7 before typing, so the typed 10 replaces a loaded value.
        runUntil { filters.binding.minPriceInput.text.toString() == "7" }
        scrollOnScreen(filters.binding.minPriceInput)
        filters.binding.minPriceInput.requestFocus()
        filters.binding.minPriceInput.setText("10")
        // The Done action is sent as the keyboard would; the next line waits for priceCount to
        // show after it.
        filters.binding.minPriceInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        runUntil { filters.binding.priceCount.isShown }
        filters.binding.maxPriceInput.requestFocus()
        // The highest price is emptied by focus and setText alone, with no Done action sent.
        filters.binding.maxPriceInput.setText("")

        confirmFiltersAndSeeNarrowedList(search, filtersIntent, filters)
    }
}
