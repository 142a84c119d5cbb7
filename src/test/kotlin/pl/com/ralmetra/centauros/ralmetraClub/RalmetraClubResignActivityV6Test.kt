/*
 * Builds the resignation screen for a signed-in member, taps resign and waits for the screen to
 * finish. It then checks both sides: the app's side through the result code and the isCrm flag of
 * the login that signIn() returned, and the shop's side through the loyalty profile, fetched with
 * that login's token.
 */
package pl.com.ralmetra.centauros.ralmetraClub

import android.app.Activity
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
import pl.com.ralmetra.centauros.host.signIn

/** A member leaves the club from its resignation screen: the shop no longer counts her in, and the app knows it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RalmetraClubResignActivityV6Test {
    @get:Rule val api = StandInApi()

    @Test
    fun leavesTheClub() {
        val login = signIn()
        val screen = Robolectric.buildActivity(RalmetraClubResignActivityV6::class.java,
            RalmetraClubResignActivityV6.newIntent(ApplicationProvider.getApplicationContext())).setup().get()
        screen.findViewById<View>(R.id.resign)!!.performClick()
        runUntil { screen.isFinishing }
        // RESULT_OK is the answer the screen hands back to whatever started it for a result.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertFalse(login.isCrm)
        // The profile is read only after runUntil, so the resignation has finished before IsInNCrm
        // is checked.
        val profile = api.call("GET", "users/${login.userId}/loyaltyProfile", token = login.authTokenV5) as JSONObject
        assertFalse(profile.getBoolean("IsInNCrm"))
    }
}
