package pl.com.ralmetra.centauros.searchV6

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.inspiration.activity.InspirationContentActivity

/** Search suggestions: a typed phrase suggests the inspiration whose text holds it, and a tap opens the inspiration. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SearchInspirationSuggestionTest {
    @get:Rule val api = StandInApi()

    @Test
    fun typedPhraseSuggestsTheInspirationItNames() {
        val activity = Robolectric.buildActivity(SearchActivityV6::class.java).setup().get()
        activity.binding.searchInput.getEditText().setText("pielęgnac")
        // no product holds the phrase: the popular products come first, the inspiration below them, where the user scrolls
        val list = activity.findViewById<RecyclerView>(R.id.suggestion_recycler_view)!!
        runUntil { scrollTo(list, "Jak dbać o cerę suchą zimą") }
        tapText(activity.window.decorView, "Jak dbać o cerę suchą zimą")
        assertEquals(InspirationContentActivity::class.java.name, nextStartedScreen(clock = true).component!!.className)
    }
}
