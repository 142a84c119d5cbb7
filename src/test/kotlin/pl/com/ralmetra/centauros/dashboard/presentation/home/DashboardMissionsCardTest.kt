/*
 * Signs in, opens the home, scrolls to the join button's text and waits until both missions'
 * titles are shown. tapMission clicks the first clickable, shown view inside the list page holding
 * a title. The ordinary mission's click starts ShoppingMissionDetailsActivity, which is built and
 * must show its description. The behavioural one's click starts MissionBehavioralDetailsActivity
 * with id misja-b1. scrollHomeToEnd, also used by the news calendar test, finds the list by its
 * DashboardHomeAdapter and jumps to its last item.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.shown
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.dashboard.presentation.main.texts
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.MissionBehavioralDetailsActivity
import pl.com.ralmetra.centauros.shoppingMissions.ShoppingMissionDetailsActivity

/**
 * The signed-in member's missions card on the home list: a mission offers to join it (its button's text) and opens its details, a
 * behavioural one its own details screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardMissionsCardTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun missionsCardOpensEachMission() {
        signIn()
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        runUntil(20) { scrollTo(activity.findViewById(R.id.dashboardList)!!, "Dołączam do misji") }
        waitFor { shown(activity.window.decorView).containsAll(listOf("Trzy zakupy", "Wykonaj dwa zadania")) }

        tapMission(activity, "Trzy zakupy")
        val details = Robolectric.buildActivity(ShoppingMissionDetailsActivity::class.java,
            started(activity, ShoppingMissionDetailsActivity::class.java)).setup().get()
        waitFor { "Zrób trzy zakupy w miesiącu." in shown(details.window.decorView) }

        tapMission(activity, "Wykonaj dwa zadania")
        // The behavioural screen's id is read with ShoppingMissionDetailsActivity's MISSION_ID
        // key, so both screens share that extra's name.
        assertEquals("misja-b1", started(activity, MissionBehavioralDetailsActivity::class.java).getStringExtra(ShoppingMissionDetailsActivity.MISSION_ID))
    }

    /** Taps the shown button of the mission's page (the one its state offers). */
    private fun tapMission(activity: Activity, title: String) {
        // page searches children before the group itself, so the deepest match wins. A group
        // counts only when its parent is a RecyclerView and its texts include the title;
        // non-groups yield null.
        fun page(v: View): View? = (v as? ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { page(g.getChildAt(it)) } ?: g.takeIf { it.parent is RecyclerView && title in texts(it) }
        }
        // button checks a view before its children, so the first shown view with a click listener
        // in depth-first order is taken, even if it is the page itself.
        fun button(v: View): View? = when {
            v.hasOnClickListeners() && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { button(v.getChildAt(it)) }
            else -> null
        }
        // If either search finds nothing, the non-null assertion throws here.
        button(page(activity.window.decorView)!!)!!.performClick()
    }
}

/** Scrolls the home list to its last cards (a signed-in user's cards follow the others). */
fun scrollHomeToEnd(activity: Activity) {
    fun list(v: View): RecyclerView? = when {
        v is RecyclerView && v.adapter is DashboardHomeAdapter -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { list(v.getChildAt(it)) }
        else -> null
    }
    // If no RecyclerView with a DashboardHomeAdapter is found, let is skipped and nothing scrolls.
    list(activity.window.decorView)?.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
}
