/*
 * Signs in and opens the programme settings with a given child profile, then waits for and taps
 * the change-status button. The change screen, built from the intent that button started, gets a
 * name, sex and a birth date three days back. After saving, the loyalty profile must hold exactly
 * one child, named "Ola", with status "2".
 */
package pl.com.ralmetra.centauros.rossne

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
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
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.rossne.views.BirthdateView

/**
 * A member expecting a child reports the birth (from the programme's settings): the shop holds the born child
 * in the programme in place of the expected one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RossneChangeStatusActivityV6Test {
    @get:Rule val api = StandInApi()

    @Test
    fun reportsTheBirth() {
        val login = signIn()
        // The JSON sets the child the settings screen starts from: no first name, sex "-1", a due
        // date and status "6".
        val settings = api.programmeSettings(login, """{"firstName": "", "sex": "-1", "birthDate": "2026-12-30T00:00:00", "status": "6"}""")
        // The button is polled until shown, since the settings screen fills in after the profile
        // loads.
        runUntil { settings.findViewById<View>(R.id.change_status)?.isShown == true }
        settings.findViewById<View>(R.id.change_status)!!.performClick()

        val change = Robolectric.buildActivity(RossneChangeStatusActivityV6::class.java, nextStartedScreen()).setup().get()
        change.findViewById<EditText>(R.id.name)!!.setText("Ola")
        change.findViewById<CompoundButton>(R.id.girl)!!.isChecked = true
        // Three days back at midnight; a run at 14:35 sets the day three days earlier at
        // 00:00:00.000.
        val birth = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -3); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        change.findViewById<BirthdateView>(R.id.birthday)!!.setDate(birth.time)
        // Save must be on screen before the click, because performClick would also succeed on a
        // button scrolled out of view.
        assertTrue(change.findViewById<View>(R.id.save)!!.isOnScreen())
        change.findViewById<View>(R.id.save)!!.performClick()
        runUntil { change.isFinishing }

        val kids = (api.call("GET", "users/${login.userId}/loyaltyProfile", token = login.authTokenV5) as JSONObject)
            .getJSONObject("Rossne").getJSONArray("Kids")
        // A single entry shows the born child took the expected one's place instead of being added
        // beside it.
        assertEquals(1, kids.length())
        assertEquals("Ola", kids.getJSONObject(0).getString("FirstName"))
        assertEquals("2", kids.getJSONObject(0).getString("Status"))
    }
}
