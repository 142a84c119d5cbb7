package pl.com.ralmetra.centauros.rossne

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.rossne2.RossneSettingsActivity

/**
 * A parent takes her only child off the family programme (from its settings): the app tells her this means leaving
 * the programme, and once she confirms, the shop no longer holds her in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RossneKidRemoveActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun removingTheOnlyChildLeavesTheProgramme() {
        val login = signIn()
        api.call("POST", "users/${login.userId}/registerLoyalties", JSONObject("""{"rossne": {"kids": [{"firstName": "Zosia",
            "sex": "1", "birthDate": "2025-06-01T00:00:00", "status": "2"}], "userAgreements": [{"required": true, "checked": true}]}}"""),
            login.authTokenV5)
        val settings = Robolectric.buildActivity(RossneSettingsActivity::class.java,
            RossneSettingsActivity.prepareIntent(ApplicationProvider.getApplicationContext())).setup().get()
        runUntil { "Zosia" in settings.shownTexts() }
        settings.findViewById<View>(R.id.remove_kids)!!.performClick()

        val remove = Robolectric.buildActivity(RossneKidRemoveActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        runUntil { "Zosia, ur. 01/06/2025" in remove.shownTexts() }
        tapText(remove.window.decorView, "Zosia, ur. 01/06/2025")
        remove.findViewById<View>(R.id.accept_button)!!.performClick()

        val resign = Robolectric.buildActivity(RossneResignActivityV6::class.java, shadowOf(remove).nextStartedActivity).setup().get()
        assertEquals("Wypis dziecka oznacza rezygnację z uczestnicta w Rossnę!", resign.findViewById<android.widget.TextView>(R.id.header)!!.text)
        resign.findViewById<View>(R.id.resign)!!.performClick()
        runUntil { resign.isFinishing }
        val profile = api.call("GET", "users/${login.userId}/loyaltyProfile", token = login.authTokenV5) as JSONObject
        assertFalse(profile.getBoolean("IsInRossne"))
        assertFalse(login.isRossne)
    }
}
