/*
 * Shared steps for the filter tests. The first builds a search and runs a query, then opens the
 * filters and returns the search, the filters' intent and the filters screen. The second takes
 * those same three back, confirms the filters and checks the narrowed list. The intent must travel
 * between the two so the filters' result can be delivered to the search as the answer to its own
 * request.
 */
package pl.com.ralmetra.centauros.filterV6

import android.content.Intent
import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.searchV6.SearchActivityV6

/** The filter tests' shared steps: a search for "płyn" lists both liquids, and its filter button opens the filters. */
fun searchAndOpenFilters(): Triple<SearchActivityV6, Intent, FilterActivityV7> {
    val search = Robolectric.buildActivity(SearchActivityV6::class.java).setup().get()
    // Typing only brings up suggestions. The next wait relies on one of them appearing before the
    // search is submitted.
    search.binding.searchInput.getEditText().setText("płyn")
    runUntil { "Klarin Płyn do naczyń 1 l" in search.shownTexts() }
    // The keyboard's search action submits the query, which turns the suggestions into the product
    // list.
    search.binding.searchInput.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    // Both prices are awaited so that the later narrowing can be seen as the 7,99 zł item dropping
    // out.
    runUntil { "12,99 zł" in search.shownTexts() && "7,99 zł" in search.shownTexts() }

    search.binding.catalogFilters.performClick()
    val filtersIntent = nextStartedScreen(clock = true)
    // The filters are built from the intent the search started, so their result can later be
    // matched to the search's request.
    return Triple(search, filtersIntent, Robolectric.buildActivity(FilterActivityV7::class.java, filtersIntent).setup().get())
}

/** The filters confirmed: the search's list keeps the micellar liquid (12,99 zł) and drops the dish liquid (7,99 zł). */
fun confirmFiltersAndSeeNarrowedList(search: SearchActivityV6, filtersIntent: Intent, filters: FilterActivityV7) {
    // The confirm button must be on screen for a user to reach it, so it is checked before the
    // click.
    assertTrue(filters.binding.confirmButton.isOnScreen())
    filters.binding.confirmButton.performClick()
    runUntil { filters.isFinishing }
    // Hands the filters' result to the search as the answer to filtersIntent. The search applies
    // the filters only after this.
    shadowOf(search).receiveResult(filtersIntent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
    runUntil { "7,99 zł" !in search.shownTexts() && "12,99 zł" in search.shownTexts() }
    // The assertion message is the list of shown texts, so a failure reports what the screen held
    // instead.
    assertTrue(search.shownTexts().toString(), "Lumera Płyn micelarny 400 ml" in search.shownTexts())
}
