package pl.com.ralmetra.centauros.ralmetraClub

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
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
import pl.com.ralmetra.centauros.host.signIn

/**
 * Opened (as the account-sharing push opens it) with the id of an invitation another member sent her, the screen
 * loads it and shows the invitation; she accepts, and the shop holds the two accounts linked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class LinkAccountLoadingActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun acceptsAnInvitation() {
        val login = signIn()
        val loading = Robolectric.buildActivity(LinkAccountLoadingActivity::class.java,
            LinkAccountLoadingActivity.newIntent(ApplicationProvider.getApplicationContext(), 41)).setup().get()
        runUntil { loading.isFinishing }

        val invitation = Robolectric.buildActivity(LinkAccountInvitationActivityV6::class.java,
            shadowOf(loading).nextStartedActivity).setup().get()
        invitation.findViewById<View>(R.id.accept)!!.performClick()
        runUntil { invitation.isFinishing }
        val status = api.call("GET", "nCrm/v2/getLinkedUser", token = login.authTokenV5) as JSONObject
        assertEquals(2, status.getInt("Status"))
        assertEquals("jan@example.com", status.getString("Email"))
    }
}
