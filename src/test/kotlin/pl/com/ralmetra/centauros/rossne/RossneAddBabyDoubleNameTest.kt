/*
 * Signs in, opens the programme settings through api.programmeSettings, taps the add-child link
 * and builds the add screen from the intent that tap started. Name, sex and a birth date one year
 * back are filled in and saved. Once the screen finishes, the loyalty profile is fetched with the
 * signed-in user's token, and the kids' first names are compared in order.
 */
package pl.com.ralmetra.centauros.rossne

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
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

/** A member adds a child with a double first name (from the programme's settings): the shop holds the name as she typed it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RossneAddBabyDoubleNameTest {
    @get:Rule val api = StandInApi()

    @Test
    fun keepsTheDoubleName() {
        val login = signIn()
        val settings = api.programmeSettings(login)
        runUntil { "+ Dopisz dziecko" in settings.shownTexts() }
        tapText(settings.window.decorView, "+ Dopisz dziecko")

        // nextStartedScreen hands over the intent the tap started, so the add screen gets the
        // extras the settings screen put in it.
        val add = Robolectric.buildActivity(RossneAddBabyActivityV6::class.java, nextStartedScreen()).setup().get()
        add.findViewById<EditText>(R.id.name)!!.setText("Anna Maria")
        add.findViewById<CompoundButton>(R.id.girl)!!.isChecked = true
        // The time fields are zeroed so the date is midnight a year back; a run at 14:35 sets the
        // same calendar day one year earlier at 00:00:00.000.
        val birth = Calendar.getInstance().apply { add(Calendar.YEAR, -1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        add.findViewById<BirthdateView>(R.id.birthday)!!.setDate(birth.time)
        add.findViewById<View>(R.id.save)!!.performClick()
        runUntil { add.isFinishing }

        val kids = (api.call("GET", "users/${login.userId}/loyaltyProfile", token = login.authTokenV5) as JSONObject)
            .getJSONObject("Rossne").getJSONArray("Kids")
        // "Zosia" is the child the account already holds, so the new child must come second, with
        // the space in "Anna Maria" kept as typed.
        assertEquals(listOf("Zosia", "Anna Maria"), (0 until kids.length()).map { kids.getJSONObject(it).getString("FirstName") })
    }
}
