package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist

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
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.tapText

/**
 * A picture-with-list card of the home list opens its screen: the card's title on a phone's screen above its products;
 * when the card can't load (the connection is lost as it opens), the screen stops loading and asks to try later.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardImageWithListActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun cardOpensItsProducts() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // The card can sit far down the list, so scrollTo is retried until its title is shown.
        runUntil(20) { scrollTo(dashboard.findViewById(R.id.dashboardList)!!, "Piękne włosy") }
        tapText(dashboard.window.decorView, "Piękne włosy")

        val screen = Robolectric.buildActivity(DashboardImageWithListActivity::class.java, started(dashboard, DashboardImageWithListActivity::class.java)).setup().get()
        // The header must match the text and also be on the screen, since a matching header pushed
        // off the screen would pass on text alone.
        runUntil { screen.findViewById<TextView>(R.id.title_header)!!.run { text == "Piękne włosy" && isOnScreen() } }
        val rows = screen.findViewById<RecyclerView>(R.id.activity_dashboard_image_with_list_list)!!
        // The products are awaited one by one, each scrolled into the rows list, which only binds
        // rows near the view.
        listOf("Szampon ziołowy", "Odżywka do włosów").forEach { runUntil { scrollTo(rows, it) } }
    }

    @Test
    fun cardThatFailsToLoadAsksToTryLater() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        runUntil(20) { scrollTo(dashboard.findViewById(R.id.dashboardList)!!, "Piękne włosy") }
        tapText(dashboard.window.decorView, "Piękne włosy")
        // The home list has already loaded by now, so the failure hits only the request the card's
        // screen makes once it is built.
        api.server.stop() // the connection is lost

        val screen = Robolectric.buildActivity(DashboardImageWithListActivity::class.java, started(dashboard, DashboardImageWithListActivity::class.java)).setup().get()
        runUntil { screen.getString(R.string.try_again_later) in screen.shownTexts() }
        // After the failure the loader must be hidden, not left visible over the message.
        check(screen.findViewById<View>(R.id.loader)!!.visibility != View.VISIBLE)
    }
}
