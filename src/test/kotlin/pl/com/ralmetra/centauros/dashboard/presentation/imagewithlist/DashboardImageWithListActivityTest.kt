package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist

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

/** A picture-with-list card of the home list opens its screen: the card's title on a phone's screen above its products. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardImageWithListActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun cardOpensItsProducts() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        runUntil(20) { scrollTo(dashboard.findViewById(R.id.dashboardList)!!, "Piękne włosy") }
        tapText(dashboard.window.decorView, "Piękne włosy")

        val screen = Robolectric.buildActivity(DashboardImageWithListActivity::class.java, started(dashboard, DashboardImageWithListActivity::class.java)).setup().get()
        runUntil { screen.findViewById<TextView>(R.id.title_header)!!.run { text == "Piękne włosy" && isOnScreen() } }
        val rows = screen.findViewById<RecyclerView>(R.id.activity_dashboard_image_with_list_list)!!
        listOf("Szampon ziołowy", "Odżywka do włosów").forEach { runUntil { scrollTo(rows, it) } }
    }
}
