package pl.com.ralmetra.centauros.rossne

import android.view.View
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
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * Opened with the id of the programme's sharing invitation another member sent her (as its push opens it), the
 * loading screen fetches it and opens the invitation, which names the sender; she accepts and the shop holds the
 * two accounts linked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RossneLinkAccountLoadingActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun acceptsTheProgrammesInvitation() {
        val login = signIn()
        waitFor { login.isCrm }
        val loading = Robolectric.buildActivity(RossneLinkAccountLoadingActivity::class.java,
            RossneLinkAccountLoadingActivity.newIntent(ApplicationProvider.getApplicationContext(), 41)).setup().get()
        runUntil { loading.isFinishing }

        val invitation = Robolectric.buildActivity(RossneLinkAccountInvitationActivityV6::class.java,
            nextStartedScreen()).setup().get()
        assertTrue(invitation.findViewById<TextView>(R.id.label2)!!.text.contains("jan@example.com"))
        invitation.findViewById<View>(R.id.accept)!!.performClick()
        runUntil { invitation.isFinishing }
        val status = api.call("GET", "user/v2/link", token = login.authTokenV5) as JSONObject
        assertEquals(2, status.getInt("Status"))
        assertEquals("jan@example.com", status.getString("Email"))
    }
}
