/*
 * Opens DashboardActivity, scrolls the home list to the product-list card and taps it. It then
 * builds DashboardProductListActivity from the intent the dashboard launched and waits until the
 * header and close button are on screen. Last, it scrolls the rows to each expected text in turn.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.productlist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.tapText

/** A product-list card of the home list opens its list: the card's title and its close button on a phone's screen above its products and the products added below them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardProductListActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun cardOpensItsProducts() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // The card can sit far down the list, so scrollTo is retried until its title is shown.
        runUntil(20) { scrollTo(dashboard.findViewById(R.id.dashboardList)!!, "Zestaw do pielęgnacji") }
        tapText(dashboard.window.decorView, "Zestaw do pielęgnacji")

        // Robolectric only records the launch, so the screen is built from the launched intent.
        val list = Robolectric.buildActivity(DashboardProductListActivity::class.java, started(dashboard, DashboardProductListActivity::class.java)).setup().get()
        runUntil {
            // The header must carry the card's title and be on the screen, together with the close
            // button.
            list.findViewById<TextView>(R.id.titleHeader)!!.run { text == "Zestaw do pielęgnacji" && isOnScreen() } && list.findViewById<View>(R.id.productListClose)!!.isOnScreen()
        }
        val rows = list.findViewById<RecyclerView>(R.id.activity_product_list_details_list)!!
        // The order follows the list: the card's products, then the "Dobierz też" heading, then
        // the product added below it.
        listOf("Krem nawilżający", "Krem na noc", "Dobierz też", "Płyn micelarny").forEach { runUntil { scrollTo(rows, it) } }
    }
}
