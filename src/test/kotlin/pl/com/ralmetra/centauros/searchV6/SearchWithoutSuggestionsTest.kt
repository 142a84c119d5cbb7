package pl.com.ralmetra.centauros.searchV6

import android.view.inputmethod.EditorInfo
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil

/** Search while the shop's server can't be reached: the suggestions fail, and pressing search still runs the search for the typed phrase. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SearchWithoutSuggestionsTest {
    @get:Rule val api = StandInApi()

    @Test
    fun searchRunsWhenTheSuggestionsFail() {
        api.server.stop() // the connection is lost
        val activity = Robolectric.buildActivity(SearchActivityV6::class.java).setup().get()
        val input = activity.binding.searchInput.getEditText()
        input.setText("krem")
        runUntil { activity.viewModel.searchTextLiveData.value == "krem" }

        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runUntil { activity.binding.titleSearch.isShown && activity.binding.titleSearch.text.toString() == "krem" }
    }
}
