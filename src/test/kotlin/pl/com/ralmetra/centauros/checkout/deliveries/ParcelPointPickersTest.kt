package pl.com.ralmetra.centauros.checkout.deliveries

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.activity.DhlPointsActivity
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.activity.InpostActivity
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.activity.OrlenActivity
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.redesign23.RalmetraAutoComplete

/**
 * The checkout's pickers of a parcel locker or pick-up point (as the checkout opens them, with no point chosen yet): each
 * finds the points a phrase names, and the one the user picks goes back to the checkout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ParcelPointPickersTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun eachPickerReturnsThePickedPoint() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val inpost = pick(InpostActivity::class.java, InpostActivity.prepareIntent(app, null), "Wa", "WAW02M")
        assertEquals("WAW02M", (inpost.getSerializableExtra(InpostActivity.KEY_INPOST_POINT) as InpostPoint).name)
        val dhl = pick(DhlPointsActivity::class.java, DhlPointsActivity.prepareIntent(app, null, null), "Kr", "DHL Kraków Rynek")
        assertEquals(5002, (dhl.getSerializableExtra("KeyDhlPoint") as DhlPoint).id)
        val orlen = pick(OrlenActivity::class.java, OrlenActivity.prepareIntent(app, null), "Wa", "Orlen Warszawa Wola")
        assertEquals(7001, (orlen.getSerializableExtra("KeyOrlenPoint") as OrlenPoint).id)
    }

    /** Opens the picker, searches for [query], taps the point named [name] in the list and answers what the picker hands back. */
    private fun <A : Activity> pick(screen: Class<A>, intent: Intent, query: String, name: String): Intent {
        val picker = Robolectric.buildActivity(screen, intent).setup().get()
        searchPoints(picker, query, name).findViewById<View>(R.id.shop_on_map)!!.performClick()
        runUntil { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        return shadowOf(picker).resultIntent
    }
}

/** Searches the picker's points for [query] and answers the row of the point named [name] once the list shows it. */
fun searchPoints(picker: Activity, query: String, name: String): View {
    val search = picker.findViewById<RalmetraAutoComplete>(R.id.search_input)!!.findViewById<EditText>(R.id.edit_text)!!
    search.setText(query)
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    fun rows(v: View): List<View> = (v as? android.view.ViewGroup)?.let { g ->
        (0 until g.childCount).flatMap { (if (g is RecyclerView) listOf(g.getChildAt(it)) else listOf()) + rows(g.getChildAt(it)) }
    } ?: listOf()
    runUntil { rows(picker.window.decorView).any { name in shownTexts(it) } }
    return rows(picker.window.decorView).first { name in shownTexts(it) }
}
