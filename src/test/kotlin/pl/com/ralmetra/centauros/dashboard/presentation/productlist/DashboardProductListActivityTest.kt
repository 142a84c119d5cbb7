package pl.com.ralmetra.centauros.dashboard.presentation.productlist

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.tapText

/** A product-list card of the home list opens its list: the card's title, its products and the products added below them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w400dp-h5000dp")
class DashboardProductListActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun cardOpensItsProducts() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        runUntil(20) { "Zestaw do pielęgnacji" in dashboard.shownTexts() }
        tapText(dashboard.window.decorView, "Zestaw do pielęgnacji")

        val list = Robolectric.buildActivity(DashboardProductListActivity::class.java, started(dashboard, DashboardProductListActivity::class.java)).setup().get()
        runUntil {
            val shown = list.shownTexts()
            "Zestaw do pielęgnacji" in shown && "Dobierz też" in shown &&
                listOf("Krem nawilżający", "Krem na noc", "Płyn micelarny").all { name -> shown.any { name in it } }
        }
    }
}
