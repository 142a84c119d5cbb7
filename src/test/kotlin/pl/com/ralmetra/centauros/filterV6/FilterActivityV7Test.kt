package pl.com.ralmetra.centauros.filterV6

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
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.tapText

/**
 * Filters of a search's product list: the user opens them, picks a category in the category selector and confirms;
 * the list then shows only the found products of that category.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class FilterActivityV7Test {
    @get:Rule val api = StandInApi()

    @Test
    fun aCategoryChosenInTheFiltersNarrowsTheList() {
        val (search, filtersIntent, filters) = searchAndOpenFilters()
        runUntil { filters.binding.contentView.isShown }
        assertTrue(filters.binding.change.isOnScreen())
        filters.binding.change.performClick()

        val selectorIntent = nextStartedScreen(clock = true)
        val selector = Robolectric.buildActivity(FilterSelectorActivity::class.java, selectorIntent).setup().get()
        runUntil { "Twarz" in selector.shownTexts() }
        tapText(selector.window.decorView, "Twarz")
        runUntil { "Wszystko: Twarz" in selector.shownTexts() }
        tapText(selector.window.decorView, "Wszystko: Twarz")
        selector.binding.confirmButton.performClick()
        runUntil { selector.isFinishing }
        shadowOf(filters).receiveResult(selectorIntent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        runUntil { filters.binding.selectedCategoryText.text.endsWith("Twarz") }

        confirmFiltersAndSeeNarrowedList(search, filtersIntent, filters)
    }
}
