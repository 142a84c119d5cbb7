/*
 * Types two letters into brand search and waits until the list shows only matching brands. It then
 * picks one, confirms, and checks the catalogue intent. The intent's extras must hold exactly one
 * FilterContainer, naming that one brand with id 6.
 */
package pl.com.ralmetra.centauros.categoryV6

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.tapText

/** Brand search: typed letters narrow the brands, and the chosen brand opens the catalogue filtered by it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BrandSearchActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun searchedBrandOpensItsCatalogue() {
        val search = Robolectric.buildActivity(BrandSearchActivity::class.java).setup().get()
        val input = search.findViewById<EditText>(R.id.searchQueryInput)!!
        assertTrue(input.isOnScreen())
        input.setText("lu")
        val list = search.findViewById<RecyclerView>(R.id.brandsList)!!
        // Both parts must hold together: the matching brand is scrolled into view, and a brand
        // without the typed letters is gone from the screen.
        runUntil { scrollTo(list, "Lumera") && "Aqualis" !in search.shownTexts() }
        // The tap is limited to the brands list.
        tapText(list, "Lumera")
        val confirm = search.findViewById<android.view.View>(R.id.confirmButton)!!
        // The confirm button is clicked only once it is enabled and on screen after the choice.
        runUntil { confirm.isEnabled && confirm.isOnScreen() }
        confirm.performClick()

        val opened = nextStartedScreen(clock = true)
        assertEquals(CatalogV6Activity::class.java.name, opened.component!!.className)
        // Every extra is read and filtered by type, so the key the filter is stored under does not
        // matter; single fails if there is no FilterContainer or more than one.
        val filter = opened.extras!!.keySet().map { opened.extras!!.get(it) }.filterIsInstance<FilterContainer>().single()
        assertEquals(listOf("Lumera"), filter.brands!!.map { it.name })
        // The chosen brand must keep its id, not only its name.
        assertTrue(filter.brands!!.single().id == 6)
    }
}
