/*
 * Signs in, then reaches the picture-with-list screen through its home card and the intent the
 * dashboard launched. Once the shampoo row is found among the list's attached children, the test
 * taps its floating button. The selected look is judged only by the button's background tint
 * matching fab_tint_color.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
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
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText

/** A product of a picture-with-list screen goes to the signed-in user's basket from its button, which then shows it selected. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardImageWithListBasketTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun productTakenToTheBasketShowsItsButtonSelected() {
        // Sign-in comes before the dashboard is built, so the basket the button adds to belongs to
        // this user.
        signIn()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        runUntil(20) { scrollTo(dashboard.findViewById(R.id.dashboardList)!!, "Piękne włosy") }
        tapText(dashboard.window.decorView, "Piękne włosy")

        val screen = Robolectric.buildActivity(DashboardImageWithListActivity::class.java, started(dashboard, DashboardImageWithListActivity::class.java)).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.activity_dashboard_image_with_list_list)!!
        // Scrolling first makes sure a child view is bound to the shampoo row, because only
        // attached children are searched next.
        runUntil { scrollTo(rows, "Szampon ziołowy") }
        // The row is picked among the attached children by its shown texts; first throws if no
        // child shows the name.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { shownTexts(it).any { text -> "Szampon ziołowy" in text } }
        val button = row.findViewById<FloatingActionButton>(R.id.listItemProductFab)!!
        // scrollAndTap brings the button into view before tapping it, as a user would.
        scrollAndTap(button)
        // the selected look: the button takes the icon's colour as its background
        runUntil { button.backgroundTintList?.defaultColor == ContextCompat.getColor(screen, R.color.fab_tint_color) }
    }
}
