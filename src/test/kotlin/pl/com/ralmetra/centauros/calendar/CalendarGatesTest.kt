/*
 * Opens each of the three login gates, built from its own prepareIntent, while signed out. Each
 * must show its own contentMessage, and must finish once the login it started answers RESULT_OK. A
 * signed-in non-member then opens each of the three club gates, taps join, and answers the started
 * CrmActivityV6 with RESULT_CANCELED; each gate must still finish. The class name serves as the
 * assertion message, so a failure names the gate.
 */
package pl.com.ralmetra.centauros.calendar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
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
import pl.com.ralmetra.centauros.host.ShadowGifInfoHandle
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.login.LoginActivity
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredActivity

/**
 * The calendars' gates (advent, news, smile): a signed-out user's gate shows its calendar's message and sends the
 * user to the login screen, and a login there closes it; a non-member's gate sends the user to join the club, and
 * whatever the club screen answers closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class, ShadowGifInfoHandle::class])
class CalendarGatesTest {
    @get:Rule val api = StandInApi()

    @Test
    fun gatesLeadToLoginAndClub() {
        val context: Context = ApplicationProvider.getApplicationContext()
        for (intent in listOf(CalendarLoginRequiredActivity.prepareIntent(context), CalendarNewsLoginRequiredActivity.prepareIntent(context),
                CalendarSmileLoginRequiredActivity.prepareIntent(context))) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<LoginRequiredActivity>
            val gate = Robolectric.buildActivity(type, intent).setup().get()
            assertTrue(type.simpleName, gate.getLoginRequiredData().contentMessage in gate.shownTexts())
            gate.findViewById<View>(R.id.login)!!.performClick()
            // The intent that started yields for LoginActivity is passed as the request, so the
            // gate receives RESULT_OK as if the login had completed.
            shadowOf(gate).receiveResult(started(gate, LoginActivity::class.java), Activity.RESULT_OK, Intent())
            assertTrue(type.simpleName, gate.isFinishing)
        }

        // Setting isCrm to false after signIn gives a signed-in non-member, the state that the
        // club gates guard.
        signIn().isCrm = false
        for (intent in listOf(CalendarCrmRequiredActivity.prepareIntent(context), CalendarNewsCrmRequiredActivity.prepareIntent(context),
                CalendarSmileCrmRequiredActivity.prepareIntent(context))) {
            val gate = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            gate.findViewById<View>(R.id.register_crm_button)!!.performClick()
            shadowOf(gate).receiveResult(started(gate, CrmActivityV6::class.java), Activity.RESULT_CANCELED, null)
            assertTrue(intent.component!!.className, gate.isFinishing)
        }
    }
}
