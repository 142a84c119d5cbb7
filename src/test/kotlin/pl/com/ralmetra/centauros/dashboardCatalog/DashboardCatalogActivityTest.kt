/*
 * Reaches the catalogue card on the home list, taps it and builds DashboardCatalogActivity from
 * the intent the dashboard launched. It waits for a product of the card's category, then checks
 * that no product of another category is shown.
 */
package pl.com.ralmetra.centauros.dashboardCatalog

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.tapText

/** A catalogue card of the home list opens the dashboard catalogue with the products of the card's link (its category) only. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardCatalogActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun cardOpensTheProductsOfItsLink() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // The card can sit far down the list, so scrollTo is retried until its title is shown.
        runUntil(20) { scrollTo(dashboard.findViewById(R.id.dashboardList)!!, "Wszystkie kremy") }
        tapText(dashboard.window.decorView, "Wszystkie kremy")

        // The catalogue is built from the launched intent, so it receives the card's link.
        val catalog = Robolectric.buildActivity(DashboardCatalogActivity::class.java, started(dashboard, DashboardCatalogActivity::class.java)).setup().get()
        runUntil { catalog.shownTexts().any { "Krem na noc" in it } }
        // This runs only after the category's products are shown, so a missing shampoo cannot be
        // put down to nothing having loaded yet.
        check(catalog.shownTexts().none { "Szampon" in it })
    }
}
