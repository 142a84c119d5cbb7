/*
 * Exercises the dynamic-filter adapter alone, without a screen or RecyclerView. A themed parent is
 * used to create a row, one facet is bound into it, and the row's header text is read. The test
 * uses the plain Application class, so none of the app's own start-up code runs.
 */
package pl.com.ralmetra.centauros.filterV6.views

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.filterV6.adapters.DynamicFilterAdapter
import pl.com.ralmetra.centauros.searchV6.model.Facet
import pl.com.ralmetra.centauros.searchV6.model.FacetValue

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterSelectableViewTest {
    /** A search's ingredient facet gets its row among the filters' dynamic filters, titled with the facet's name. */
    @Test
    fun aDynamicFilterRowShowsItsFacet() {
        // The row's layout is inflated against the app theme, so themed attributes in it can
        // resolve under the plain application context.
        val parent = FrameLayout(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
        // The click callback is left empty, since only the binding is checked.
        val adapter = DynamicFilterAdapter {}
        // One facet with a single value is enough for a single row at position 0.
        adapter.facets = listOf(Facet("ingredient", "Składniki", listOf(FacetValue(key = "aloes", name = "Aloes"))))

        // Creates and binds the row by hand with view type 0 and position 0, as a RecyclerView
        // would for its first item.
        val row = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(row, 0)

        assertEquals("Składniki", row.itemView.findViewById<TextView>(R.id.filterHeader)!!.text.toString())
    }
}
