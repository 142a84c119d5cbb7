/*
 * Drives the search, filter and category-selector screens under Robolectric as a user would.
 * Robolectric does not launch the screens a click starts, so each one is built by hand from the
 * intent its starter sent. Each finished screen's result is then handed back to its starter with
 * receiveResult, keyed on that same intent. The second test reads the catalogue's view model to
 * learn when the returned filters have been applied, and only then reads the filter count.
 */
package pl.com.ralmetra.centauros.filterV6

import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.deepLinking.openShopLink
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.tapText

/**
 * Filters of a search's product list: the user opens them, picks a category in the category selector and confirms;
 * the list then shows only the found products of that category. A catalogue opened from a products link with a tag
 * keeps that tag (its filter button counts one filter) after its filters are opened and confirmed unchanged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class FilterActivityV7Test {
    /**
     * The use-site target puts the annotation on the getter, which is where JUnit looks for a
     * rule.
     */
    @get:Rule val api = StandInApi()

    @Test
    fun aCategoryChosenInTheFiltersNarrowsTheList() {
        // The search is kept so the closing step can deliver the filters' result to it. The intent
        // is kept so that delivery matches the request the search made.
        val (search, filtersIntent, filters) = searchAndOpenFilters()
        // The change button is only checked once the filters' content is shown, so the check never
        // runs against a half-built screen.
        runUntil { filters.binding.contentView.isShown }
        assertTrue(filters.binding.change.isOnScreen())
        filters.binding.change.performClick()

        // The selector is built from this intent, and the same intent later keys the selector's
        // result back to the filters.
        val selectorIntent = nextStartedScreen(clock = true)
        val selector = Robolectric.buildActivity(FilterSelectorActivity::class.java, selectorIntent).setup().get()
        // The category list is filled after setup, so its entry is waited for before it is tapped.
        runUntil { "Twarz" in selector.shownTexts() }
        tapText(selector.window.decorView, "Twarz")
        // Tapping the category opens its subcategories. The entry covering the whole category only
        // appears after that, so it is waited for and tapped next.
        runUntil { "Wszystko: Twarz" in selector.shownTexts() }
        tapText(selector.window.decorView, "Wszystko: Twarz")
        selector.binding.confirmButton.performClick()
        runUntil { selector.isFinishing }
        // Hands the selector's result code and data to the filters as the answer to
        // selectorIntent. Without this the filters would never learn the chosen category.
        shadowOf(filters).receiveResult(selectorIntent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        // The filters' summary ending with the category name shows that the result was applied
        // before the filters are confirmed.
        runUntil { filters.binding.selectedCategoryText.text.endsWith("Twarz") }

        confirmFiltersAndSeeNarrowedList(search, filtersIntent, filters)
    }

    @Test
    fun aLinksTagStaysWhenTheFiltersAreConfirmed() {
        // The link's query carries one tag. The catalogue should therefore report exactly one
        // active filter.
        val catalogue = openShopLink("/produkty?Tags=nowosc", CatalogV6Activity::class.java)
        // Yields null while the count view is missing or hidden, so a hidden badge never passes as
        // "1".
        val count = { catalogue.findViewById<TextView>(R.id.filter_count)?.takeIf { it.isShown }?.text?.toString() }
        // The badge must read "1" before the filters open, so the later check compares like with
        // like.
        runUntil { count() == "1" }
        catalogue.findViewById<View>(R.id.catalog_filters)!!.performClick()
        val filtersIntent = nextStartedScreen(clock = true)
        val filters = Robolectric.buildActivity(FilterActivityV7::class.java, filtersIntent).setup().get()
        runUntil { filters.binding.contentView.isShown }
        // Confirms without changing anything. The tag from the link must survive this round trip.
        filters.binding.confirmButton.performClick()
        runUntil { filters.isFinishing }
        // Takes the current filters value so the next wait can tell when a new one has been
        // posted.
        val before = catalogue.viewModel.filtersLiveData.value
        shadowOf(catalogue).receiveResult(filtersIntent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        // Compares by identity, so an equal but freshly posted value still ends the wait.
        runUntil { catalogue.viewModel.filtersLiveData.value !== before }
        // Runs the main looper's queued work so the new filters reach the badge before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Still "1" after the round trip means the confirmed filters kept the link's tag and added
        // nothing.
        assertEquals("1", count())
    }
}
