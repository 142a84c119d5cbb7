/*
 * Registers the user with a child through programmeSettings, opens the settings and flips the
 * newsletter switch. It then reads the newsletter agreements from the API until the entry with
 * TagId "2" reads checked. The switch is asserted off only after the child's name shows, so the
 * check reads the loaded settings, not the switch's default.
 */
package pl.com.ralmetra.centauros.rossne2

import android.widget.CompoundButton
import org.json.JSONArray
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.rossne.programmeSettings

/** The programme's settings show its newsletter switch off; turned on, the shop holds her sign-up to the programme's newsletter. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RossneNewsletterSwitchTest {
    @get:Rule val api = StandInApi()

    @Test
    fun switchSignsUp() {
        val login = signIn()
        val settings = api.programmeSettings(login)
        runUntil { "Zosia" in settings.shownTexts() } // her programme's settings have come, with the newsletter's
        val switcher = settings.findViewById<CompoundButton>(R.id.switcher)!!
        assertFalse(switcher.isChecked)

        switcher.performClick()
        // Reads the agreement list afresh on each call. first throws NoSuchElementException if no
        // entry has TagId "2".
        fun signedUp() = (api.call("GET", "v5/users/newsletterAgreements", token = login.authTokenV5) as JSONArray)
            .let { list -> (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("TagId") == "2" }.getBoolean("Checked") }
        runUntil { signedUp() }
    }
}
