/*
 * Signs in, waits for the user's isCrm flag, opens drop-1 and checks its date, the hidden
 * earlier-drops title and the sign-up button, then taps the button and asks the shop itself
 * whether the sign-up was kept.
 */
package pl.com.ralmetra.centauros.dropalert

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertFalse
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
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * Drop alerts: a club member opens a drop, sees when it comes to the shops (no earlier drops listed, as the shop has none) and
 * signs up for its notice, which the shop then holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DropalertActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun memberSignsUpForTheDrop() {
        val user = signIn()
        // The drop screen is built only after isCrm holds, so it sees the user in that state.
        waitFor { user.isCrm }
        // Read after the wait and used below to query the shop directly, outside the screen.
        val token = user.authTokenV5
        val intent = DropalertActivity.newIntent(ApplicationProvider.getApplicationContext(), "drop-1", false, null)
        val drop = Robolectric.buildActivity(DropalertActivity::class.java, intent).setup().get()
        runUntil { "W drogeriach od: 31 grudnia od 10:00" in drop.shownTexts() }
        val date = drop.findViewById<View>(R.id.dropDateRangeText)!!
        // The date may sit below the fold, so it is scrolled into view before isOnScreen is
        // asserted.
        scrollOnScreen(date)
        assertTrue(date.isOnScreen())
        assertFalse(drop.findViewById<View>(R.id.previewDropsTitleText)!!.isShown) // the shop has no earlier drops
        val register = drop.findViewById<View>(R.id.register_button)!!
        assertTrue(register.isOnScreen())
        register.performClick()

        // Reads dropDetails.userInfo.hasDrop from the shop's detail for drop-1 with the user's
        // token; a missing key throws a JSONException rather than giving false.
        fun signedUp() = ((api.call("GET", "calendar/api/DropAlertCalendar/Detail/drop-1", token = token) as JSONObject)
            .getJSONObject("dropDetails").getJSONObject("userInfo").getBoolean("hasDrop"))
        // Both the shop's record and the hidden button are required, so the screen must also react
        // to the sign-up.
        runUntil { signedUp() && !register.isShown }
    }
}
