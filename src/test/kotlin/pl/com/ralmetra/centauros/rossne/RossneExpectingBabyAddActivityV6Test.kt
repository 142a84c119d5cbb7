/*
 * Signs in, opens the programme settings, taps the link for adding a due date and builds the add
 * screen from the intent that tap started. A date three months ahead is set and saved. Once the
 * screen finishes, the loyalty profile is fetched with the user's token and its kids' statuses are
 * compared in order.
 */
package pl.com.ralmetra.centauros.rossne

import android.view.View
import java.util.Calendar
import org.json.JSONObject
import org.junit.Assert.assertEquals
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
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.rossne.views.BirthdateView

/** A parent in the programme adds the date her next child is due (from the settings): the shop holds the expected child. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RossneExpectingBabyAddActivityV6Test {
    @get:Rule val api = StandInApi()

    @Test
    fun addsTheDueDate() {
        val login = signIn()
        val settings = api.programmeSettings(login)
        // The link is found by its shown text, so the wait covers the settings screen loading the
        // profile before the tap.
        runUntil { "+ Dodaj planowaną datę narodzin dziecka" in settings.shownTexts() }
        tapText(settings.window.decorView, "+ Dodaj planowaną datę narodzin dziecka")

        val add = Robolectric.buildActivity(RossneExpectingBabyAddActivityV6::class.java, nextStartedScreen()).setup().get()
        // Three months ahead at midnight; a run at 09:10 sets the same day of the month three
        // months later at 00:00:00.000, and Calendar moves it to that month's last day when the
        // day does not exist there.
        val due = Calendar.getInstance().apply { add(Calendar.MONTH, 3); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        add.findViewById<BirthdateView>(R.id.birthday)!!.setDate(due.time)
        add.findViewById<View>(R.id.save)!!.performClick()
        runUntil { add.isFinishing }

        val kids = (api.call("GET", "users/${login.userId}/loyaltyProfile", token = login.authTokenV5) as JSONObject)
            .getJSONObject("Rossne").getJSONArray("Kids")
        // The existing child keeps status "2" and the added one follows with "6"; an extra entry
        // or a different order fails the list comparison.
        assertEquals(listOf("2", "6"), (0 until kids.length()).map { kids.getJSONObject(it).getString("Status") })
    }
}
