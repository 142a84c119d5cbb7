package pl.com.ralmetra.centauros.ralmetraGo

import android.app.Activity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * Scan-and-go for a user the app does not know as a club member: its start asks to join the club, and its
 * "join the club" screen opens the club's sign-up; back from it, the shop's loyalty profile is read again and,
 * the user being a member, the screen answers RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RalmetraGoNoCrmActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun joiningTheClubLetsTheUserIn() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        signIn().isCrm = false
        val entry = Robolectric.buildActivity(InitialRalmetraGoActivity::class.java, InitialRalmetraGoActivity.prepareIntent(app)).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNotNull(entry.supportFragmentManager.findFragmentByTag("CrmRequiredBottomDialog"))

        val gate = Robolectric.buildActivity(RalmetraGoNoCrmActivity::class.java, RalmetraGoNoCrmActivity.prepareIntent(app)).setup().get()
        gate.findViewById<View>(R.id.register_crm_button)!!.performClick()
        var join: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor { shadowOf(gate).nextStartedActivityForResult?.also { join = it }?.intent?.component?.className == CrmActivityV6::class.java.name }
        assertEquals(InitialRalmetraGoActivity.INITIAL_RALMETRA_GO_CRM, join!!.requestCode)
        shadowOf(gate).receiveResult(join!!.intent, Activity.RESULT_OK, null)
        waitFor { gate.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(gate).resultCode)
    }
}
