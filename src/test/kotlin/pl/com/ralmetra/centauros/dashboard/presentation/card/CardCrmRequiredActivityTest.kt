/*
 * Marks the signed-in user as outside the club, opens the gate and taps register. It then feeds
 * the gate a successful result for the CrmActivityV6 intent the gate started, as if joining had
 * finished. In response the gate must finish with RESULT_OK.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.card

import android.app.Activity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.signIn

/** The card's club gate for a signed-in non-member: its button opens joining the club, and once joined the card's caller is let through. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CardCrmRequiredActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun joiningTheClubOpensTheWay() {
        // isCrm is forced false after signIn, so the gate sees a non-member whatever the sign-in
        // set.
        signIn().isCrm = false
        val gate = Robolectric.buildActivity(CardCrmRequiredActivity::class.java,
            CardCrmRequiredActivity.prepareIntent(ApplicationProvider.getApplicationContext())).setup().get()
        gate.findViewById<View>(R.id.register)!!.performClick()

        // The joining screen is never built. receiveResult delivers RESULT_OK with no data
        // straight to the gate, against the intent that started() returned.
        shadowOf(gate).receiveResult(started(gate, CrmActivityV6::class.java), Activity.RESULT_OK, null)
        assertTrue(gate.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(gate).resultCode)
    }
}
