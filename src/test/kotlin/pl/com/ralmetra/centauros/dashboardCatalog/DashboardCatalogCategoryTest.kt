package pl.com.ralmetra.centauros.dashboardCatalog

import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.tapText

/** A category tapped while the previous category's products are still on their way shows its own products only. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardCatalogCategoryTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun theLastTappedCategoryShowsItsProducts() {
        val intent = DashboardCatalogActivity.prepareIntent(ApplicationProvider.getApplicationContext(), aplaModule = null)
        val catalog = Robolectric.buildActivity(DashboardCatalogActivity::class.java, intent).setup().get()
        val chips = catalog.binding.productCategory
        runUntil { chips.adapter!!.itemCount > 1 && catalog.shownTexts().any { "Krem" in it } }
        // the row of categories swiped along until the chip shows, then tapped: both before any answer comes
        fun tapChip(name: String) {
            while (name !in shownTexts(chips) && chips.canScrollHorizontally(1)) chips.scrollBy(chips.width / 2, 0)
            tapText(chips, name)
        }
        tapChip("TWARZ")
        tapChip("WŁOSY")
        runUntil { catalog.shownTexts().let { shown -> shown.any { "Szampon" in it } && shown.none { "Krem" in it } } }
    }
}
