/*
 * Uses programmeSettings to register the user with one child and open RossneSettingsActivity.
 * Tapping each of two row texts must start its own screen. The toolbar and those rows must be on
 * screen, with the rows below the toolbar. Tapping the add row must open RossneAddBabyActivityV6,
 * where a second child is saved, and the API's loyalty profile must then list both children in
 * order.
 */
package pl.com.ralmetra.centauros.rossne2

import android.view.View
import android.widget.EditText
import android.widget.CompoundButton
import java.util.Calendar
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.rossne.RossneAddBabyActivityV6
import pl.com.ralmetra.centauros.rossne.RossneKidRemoveActivity
import pl.com.ralmetra.centauros.rossne.RossneResignActivityV6
import pl.com.ralmetra.centauros.rossne.programmeSettings
import pl.com.ralmetra.centauros.rossne.views.BirthdateView

/**
 * A member of the family programme sees her child in the programme's settings, under their toolbar, with rows that say
 * what they open (the child's removal, the resignation), and adds a second child there (the add-kid screen the settings
 * open): the shop holds both children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RossneSettingsActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun addsAChild() {
        val login = signIn()
        val settings = api.programmeSettings(login)
        // Both texts are awaited together, so the taps below run on settings whose child list has
        // loaded.
        runUntil { "+ Dopisz dziecko" in settings.shownTexts() && "Zosia" in settings.shownTexts() }
        // Each pair is a row's text and the activity its tap must start. The next started screen
        // is checked right after each tap.
        for ((words, screen) in listOf("Wypis dziecka z Rossnę!" to RossneKidRemoveActivity::class.java, "Rezygnacja z uczestnictwa w Rossnę!" to RossneResignActivityV6::class.java)) {
            tapText(settings.window.decorView, words)
            assertEquals(screen.name, nextStartedScreen().component?.className)
        }
        // Top edge of a view in screen coordinates: getLocationOnScreen fills x at index 0 and y
        // at index 1. For example, a row at y 300 under a toolbar at y 0 passes the check below.
        fun View.screenTop() = IntArray(2).also { getLocationOnScreen(it) }[1]
        val toolbar = settings.findViewById<View>(R.id.toolbar)!!
        assertTrue(toolbar.isOnScreen() && listOf(R.id.remove_kids, R.id.resign).map { settings.findViewById<View>(it)!! }.all { it.isOnScreen() && it.screenTop() > toolbar.screenTop() })
        tapText(settings.window.decorView, "+ Dopisz dziecko")

        val next = nextStartedScreen()
        assertEquals(RossneAddBabyActivityV6::class.java.name, next.component?.className)
        val add = Robolectric.buildActivity(RossneAddBabyActivityV6::class.java, next).setup().get()
        add.findViewById<EditText>(R.id.name)!!.setText("Staś")
        add.findViewById<CompoundButton>(R.id.boy)!!.isChecked = true
        // One year back at midnight, so the saved birth date carries no time of day.
        val birth = Calendar.getInstance().apply { add(Calendar.YEAR, -1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        add.findViewById<BirthdateView>(R.id.birthday)!!.setDate(birth.time)
        add.findViewById<View>(R.id.save)!!.performClick()
        runUntil { add.isFinishing }

        val kids = (api.call("GET", "users/${login.userId}/loyaltyProfile", token = login.authTokenV5) as JSONObject)
            .getJSONObject("Rossne").getJSONArray("Kids")
        // Order matters: Zosia from the registration comes first, then Staś from the add-kid
        // screen.
        assertEquals(listOf("Zosia", "Staś"), (0 until kids.length()).map { kids.getJSONObject(it).getString("FirstName") })
    }
}
