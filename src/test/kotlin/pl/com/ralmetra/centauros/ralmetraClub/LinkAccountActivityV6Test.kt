/*
 * Drives the invite flow end to end against the StandInApi rule: signIn() supplies the session,
 * the link screen is filled in and submitted, and the summary screen is built from the intent the
 * link screen started. The shop's answer is then read back with the same login's token, so the
 * app's screens and the shop's record are both checked.
 */
package pl.com.ralmetra.centauros.ralmetraClub

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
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

/**
 * A club member invites another account by its e-mail to share the club's benefits: the summary screen names the
 * address, and the shop holds the link as waiting for the other side.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class LinkAccountActivityV6Test {
    @get:Rule val api = StandInApi()

    @Test
    fun invitesByEmail() {
        val login = signIn()
        val link = Robolectric.buildActivity(LinkAccountActivityV6::class.java,
            LinkAccountActivityV6.newIntent(ApplicationProvider.getApplicationContext())).setup().get()
        // The e-mail field is a compound view, so its text box is looked up inside the R.id.email
        // container rather than across the whole screen.
        link.findViewById<View>(R.id.email)!!.findViewById<EditText>(R.id.edit_text)!!.setText("jan@example.com")
        // isOnScreen is checked first because performClick fires even on a view the user could not
        // see or reach.
        link.findViewById<View>(R.id.sendInvitation)!!.let { assertTrue(it.isOnScreen()); it.performClick() }
        // Waiting until the screen finishes lets nextStartedScreen() below see the summary intent
        // the screen started as it closed.
        runUntil { link.isFinishing }

        val summary = Robolectric.buildActivity(LinkAccountSummaryActivityV6::class.java, nextStartedScreen()).setup().get()
        assertEquals("jan@example.com", summary.findViewById<TextView>(R.id.email_linked)!!.text.toString())
        val status = api.call("GET", "nCrm/v2/getLinkedUser", token = login.authTokenV5) as JSONObject
        // Status 1 is the waiting link the class comment describes; LinkAccountLoadingActivityTest
        // expects 2 once the invitation is accepted.
        assertEquals(1, status.getInt("Status"))
        assertEquals("jan@example.com", status.getString("Email"))
    }
}
