package pl.com.ralmetra.centauros.rossne

import android.view.View
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * A parent takes her only child off the family programme (from its settings; the removal waits for a child chosen): the
 * app tells her this means leaving the programme, and once she confirms, the shop no longer holds her in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RossneKidRemoveActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun removingTheOnlyChildLeavesTheProgramme() {
        val login = signIn()
        val settings = api.programmeSettings(login)
        runUntil { "Zosia" in settings.shownTexts() }
        settings.findViewById<View>(R.id.remove_kids)!!.performClick()

        val remove = Robolectric.buildActivity(RossneKidRemoveActivity::class.java, nextStartedScreen()).setup().get()
        runUntil { "Zosia, ur. 01/06/2025" in remove.shownTexts() }
        assertFalse(remove.findViewById<View>(R.id.accept_button)!!.isEnabled) // no child chosen yet
        tapText(remove.window.decorView, "Zosia, ur. 01/06/2025")
        remove.findViewById<View>(R.id.accept_button)!!.performClick()

        val resign = Robolectric.buildActivity(RossneResignActivityV6::class.java, nextStartedScreen()).setup().get()
        assertEquals("Wypis dziecka oznacza rezygnację z uczestnicta w Rossnę!", resign.findViewById<android.widget.TextView>(R.id.header)!!.text)
        resign.findViewById<View>(R.id.resign)!!.performClick()
        runUntil { resign.isFinishing }
        val profile = api.call("GET", "users/${login.userId}/loyaltyProfile", token = login.authTokenV5) as JSONObject
        assertFalse(profile.getBoolean("IsInRossne"))
        assertFalse(login.isRossne)
    }
}
